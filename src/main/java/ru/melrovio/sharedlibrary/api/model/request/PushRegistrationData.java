/*
 * Sends a device token together with a Platform value fixed at 2 by a final initializer, so only
 * the token differs between instances.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushRegistrationData {
	@Expose @SerializedName("Platform") public final int platform = 2;
	@Expose @SerializedName("DeviceToken") public String deviceToken;

	public PushRegistrationData(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
