/*
 * Holds the recent events stored for one user id: a Gson-mapped holder whose list callers read or
 * replace through plain accessors.
 */
package ru.melrovio.sharedlibrary.data.repositories.resentEvents.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's recent events. Starts with an empty mutable list.
 */
public class ResentEvents {
	@Expose
	@SerializedName("userId")
	long userId;

	@Expose
	@SerializedName("events")
	List<ResentEvent> events = new ArrayList<>();

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public List<ResentEvent> getEvents() {
		return events;
	}

	/**
	 * Stores the passed list itself, so later edits to it show here; null replaces the empty
	 * default.
	 */
	public void setEvents(List<ResentEvent> events) {
		this.events = events;
	}
}
