/*
 * Carries one gallery image entry as a JSON request body, mapping each Java field to the
 * capitalised key named in its @SerializedName annotation; the constructor fills every field, and
 * nothing is validated or converted.
 */
package ru.melrovio.sharedlibrary.api.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.model.GalleryModerationStatus;

public class AddImageData {
	@Expose
	@SerializedName("Id")
	public Long id;
	@Expose
	@SerializedName("Guid")
	public String guid;
	@Expose
	@SerializedName("Desc")
	public String description;
	@Expose
	@SerializedName("ImageId")
	public Long imageId;
	@Expose
	@SerializedName("User")
	public String user;
	@Expose
	@SerializedName("UserId")
	public String userId;
	@Expose
	@SerializedName("Date")
	public String date;
	@Expose
	@SerializedName("ModerStatus")
	public GalleryModerationStatus moderStatus;
	@Expose
	@SerializedName("ModerComment")
	public String moderComment;

	/**
	 * Arguments are stored exactly as given, and the date stays an unparsed string; null arguments
	 * are left out of the JSON by Gson's default settings unless serializeNulls is enabled.
	 */
	public AddImageData(Long id, String guid, String description, Long imageId, String user, String userId, String date, GalleryModerationStatus moderStatus, String moderComment) {
		this.id = id;
		this.guid = guid;
		this.description = description;
		this.imageId = imageId;
		this.user = user;
		this.userId = userId;
		this.date = date;
		this.moderStatus = moderStatus;
		this.moderComment = moderComment;
	}
}
