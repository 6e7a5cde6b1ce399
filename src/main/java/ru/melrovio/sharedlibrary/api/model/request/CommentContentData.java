/*
 * Wraps comment text, stored unchanged, as the single "Text" key of a JSON request body.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentContentData {
	@Expose @SerializedName("Text") public String text;

	public CommentContentData(String text) {
		this.text = text;
	}
}
