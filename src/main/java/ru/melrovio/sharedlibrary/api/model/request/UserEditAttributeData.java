/*
 * Sets one user attribute by its id, and its new value is always sent as a string.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEditAttributeData {

	@Expose @SerializedName("AttributeId") public Integer attributeId;
	@Expose @SerializedName("Value") public String value;

	public UserEditAttributeData(Integer attributeId, String value) {
		this.attributeId = attributeId;
		this.value = value;
	}
}
