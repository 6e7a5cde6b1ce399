/*
 * Holds the sign-in response: a user id string plus access and refresh token objects, read from
 * camel-case keys.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInResult {
	@Expose @SerializedName("accessToken") public AccessToken accessToken;
	@Expose @SerializedName("id") public String id;
	@Expose @SerializedName("refreshToken") public RefreshToken refreshToken;
}
