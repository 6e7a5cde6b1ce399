/*
 * Describes a user attribute without a value; unlike PartAttributesValueDto, it reads the id and
 * type from "Id" and "Type".
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAttributesValueDto {

	@Expose @SerializedName("Id") public Integer attributeId;
	@Expose @SerializedName("Type") public Integer attributeType;
	@Expose @SerializedName("Name") public String name;
	@Expose @SerializedName("IconId") public Long iconId;

}
