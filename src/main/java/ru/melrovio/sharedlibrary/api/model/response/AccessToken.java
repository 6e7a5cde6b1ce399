package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The access token of a sign-in, sent as the bearer token of every request.
 * expiresIn is its lifetime in seconds. refreshedTimestamp (millis) is stamped on the client when
 * the token is saved and is stored with it, so the expiry is counted from that moment.
 */
public class AccessToken {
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
