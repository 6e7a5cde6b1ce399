/*
 * Pairs a phone number with the pin entered for it; the phone is written under "authPhone", unlike
 * the "phone" key used by AuthPhoneData.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneCodeVerificationData {
	@Expose @SerializedName("authPhone") public String phone;
	@Expose @SerializedName("pin") public String pin;

	public PhoneCodeVerificationData(String phone, String pin) {
		this.phone = phone;
		this.pin = pin;
	}
}
