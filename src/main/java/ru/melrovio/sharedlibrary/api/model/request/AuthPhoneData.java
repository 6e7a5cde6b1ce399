/*
 * Wraps a phone number as the single lowercase "phone" key of a JSON request body.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthPhoneData {
	@Expose @SerializedName("phone") public String phone;

	public AuthPhoneData(String phone) {
		this.phone = phone;
	}
}
