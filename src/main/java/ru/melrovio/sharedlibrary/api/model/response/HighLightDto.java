/*
 * Maps a highlight from JSON, mostly under lowercase keys: its identity, an image id, a reference
 * with its type string, and an array of styled text rows.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HighLightDto {
	@Expose @SerializedName ("Guid") public String guid;
	@Expose @SerializedName ("id") public Integer id;
	@Expose @SerializedName ("imageId") public Long imageId;
	@Expose @SerializedName ("reference") public Long reference;
	@Expose @SerializedName ("referencetype") public String referenceType;
	@Expose @SerializedName ("rows") public HighligtsRowDto[] rows;

	/**
	 * One text row of the highlight; order and size are primitive ints, so absent keys read as 0,
	 * while id stays null.
	 */
	public class HighligtsRowDto{
		@Expose @SerializedName ("align") public String align;
		@Expose @SerializedName ("color") public String color;
		@Expose @SerializedName ("content") public String content;
		@Expose @SerializedName ("id") public Integer id;
		@Expose @SerializedName ("order") public int order;
		@Expose @SerializedName ("size") public int size;
	}
}
