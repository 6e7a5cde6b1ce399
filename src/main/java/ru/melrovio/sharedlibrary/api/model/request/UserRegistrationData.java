/*
 * Carries a new user's phone and three name parts under lowercase JSON keys; the constructor takes
 * them in the order phone, name, surname, patronymic, so swapped string arguments still compile
 * but land under the wrong keys.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationData {
	@Expose @SerializedName("phone") public String phone;
	@Expose @SerializedName("name") public String name;
	@Expose @SerializedName("surname") public String surname;
	@Expose @SerializedName("patronymic") public String patronymic;

	public UserRegistrationData(String phone, String name, String surname, String patronymic) {
		this.phone = phone;
		this.name = name;
		this.surname = surname;
		this.patronymic = patronymic;
	}
}
