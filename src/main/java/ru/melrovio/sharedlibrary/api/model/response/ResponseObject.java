/*
 * Generic envelope that pairs a success flag, an error code and an error message with a payload of
 * caller-chosen type TData; every field is boxed, so each one is null when absent.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ResponseObject<TData> {
	@Expose @SerializedName("Success") public Boolean success;
	@Expose @SerializedName("ErrorCode") public Integer errorCode;
	@Expose @SerializedName("ErrorMessage") public String errorMessage;
	@Expose @SerializedName("Data") public TData data;

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
