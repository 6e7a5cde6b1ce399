/*
 * Maps an event from a JSON response; the fields are boxed, so each stays null when its key is
 * missing.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventDto {
	@Expose
	@SerializedName("Id")
	public Long id;
	@Expose
	@SerializedName("Guid")
	public String guid;
	@Expose
	@SerializedName("Name")
	public String name;
	@Expose
	@SerializedName("Description")
	public String description;
	@Expose
	@SerializedName("BeginDate")
	public String beginDate;
	@Expose
	@SerializedName("EndDate")
	public String endDate;
	@Expose
	@SerializedName("Code")
	public String code;
	@SerializedName("bgImageId")
	public Long bgImageId;
	@SerializedName("ImageId")
	public Long imageId;
	@SerializedName("ImagePosition")
	public Long imagePosition;
	@SerializedName("IsClosed")
	public Boolean isClosed;
}
