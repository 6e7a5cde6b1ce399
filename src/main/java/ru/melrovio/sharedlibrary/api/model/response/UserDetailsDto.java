/*
 * Holds a user's profile from JSON. It implements Serializable, so instances can go through Java
 * serialization as well as Gson, and the image id is read from "ImageId" into photoId.
 */
package ru.melrovio.sharedlibrary.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailsDto implements Serializable {
	@Expose @SerializedName("Id") public String id;
	@Expose @SerializedName("Name") public String name;
	@Expose @SerializedName("Surname") public String surname;
	@Expose @SerializedName("Patronymic") public String patronymic;
	@Expose @SerializedName("FullName") public String fullName;
	@Expose @SerializedName("Guid") public String guid;
	@Expose @SerializedName("Phone") public String phone;
	@Expose @SerializedName("Email") public String email;
	@Expose @SerializedName("ImageId") public Long photoId;
	public boolean isAdmin = false;

}
