/*
 * Holds one page's content string, read from the lowercase "content" key.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPageDto {
	@Expose @SerializedName("content") public String content;
}
