package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The refresh token of a sign-in, exchanged for new tokens when the access token expires.
 * expiresIn is its lifetime in seconds. refreshedTimestamp (millis) is stamped on the client when
 * the token is saved and is stored with it, so the expiry is counted from that moment.
 */
public class RefreshToken {
	@Expose @SerializedName("token") private String token;
	@Expose @SerializedName("expiresIn") private long expiresIn;
	@Expose @SerializedName("refreshedTimestamp") private long refreshedTimestamp;

	public String getToken() {
		return token;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public long getRefreshedTimestamp() {
		return refreshedTimestamp;
	}

	public void setRefreshedTimestamp(long refreshedTimestamp) {
		this.refreshedTimestamp = refreshedTimestamp;
	}
}
