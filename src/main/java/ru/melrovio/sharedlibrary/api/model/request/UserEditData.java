package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of participant add and edit: the name parts, the attribute values, the company and
 * the image. The keys are PascalCase, like the participant models.
 */
public class UserEditData {
	@Expose @SerializedName("Name") public String name;
	@Expose @SerializedName("Surname") public String surname;
	@Expose @SerializedName("Patronymic") public String patronymic;
	@Expose @SerializedName("Attributes") public List<UserEditAttributeData> attributes;
	@Expose @SerializedName("CompanyId") public Long companyId;
	@Expose @SerializedName("ImageId") public Long imageId;

	public UserEditData(String name, String surname, String patronymic) {
		this.name = name;
		this.surname = surname;
		this.patronymic = patronymic;
	}
}
