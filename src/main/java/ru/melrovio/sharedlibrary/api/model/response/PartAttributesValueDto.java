/*
 * Holds one attribute value with its id, numeric type, display name and icon id; the value is
 * always a string, whatever the type.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartAttributesValueDto {
	@Expose @SerializedName("AttributeId") public Integer attributeId;
	@Expose @SerializedName("AttributeType") public Integer attributeType;
	@Expose @SerializedName("Value") public String value;
	@Expose @SerializedName("Name") public String name;
	@Expose @SerializedName("IconId") public Long iconId;
}
