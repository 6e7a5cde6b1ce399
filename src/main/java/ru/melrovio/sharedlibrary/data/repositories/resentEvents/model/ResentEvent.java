package ru.melrovio.sharedlibrary.data.repositories.resentEvents.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * An event the user has entered. The dates are kept as millis (null when absent), so the app's
 * plain Gson writes them and reads them back; the getters give them as DateTime.
 */
public class ResentEvent {
	@Expose
	@SerializedName("id")
	long id;

	@Expose
	@SerializedName("code")
	String code;

	@Expose
	@SerializedName("name")
	String name;

	@Expose
	@SerializedName("beginDate")
	Long beginDate;

	@Expose
	@SerializedName("endDate")
	Long endDate;

	public ResentEvent(long id, String code, String name, DateTime beginDate, DateTime endDate) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.beginDate = beginDate == null ? null : beginDate.getMillis();
		this.endDate = endDate == null ? null : endDate.getMillis();
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public DateTime getBeginDate() {
		return beginDate == null ? null : new DateTime(beginDate);
	}

	public DateTime getEndDate() {
		return endDate == null ? null : new DateTime(endDate);
	}
}
