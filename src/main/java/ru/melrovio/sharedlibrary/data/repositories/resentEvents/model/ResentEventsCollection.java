/*
 * Gson model for the stored multi-user list, with one ResentEvents entry per user; it starts as an
 * empty ArrayList, so a new instance can be streamed and appended to straight away.
 */
package ru.melrovio.sharedlibrary.data.repositories.resentEvents.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResentEventsCollection {
	@Expose
	@SerializedName("collection")
	List<ResentEvents> collection = new ArrayList<>();

	public List<ResentEvents> getCollection() {
		return collection;
	}

	public void setCollection(List<ResentEvents> collection) {
		this.collection = collection;
	}
}
