/*
 * Maps one gallery image record from JSON keys to public fields. Each key is fixed by
 * @SerializedName, so a field can be renamed freely, but changing an annotation string stops that
 * key from being read.
 */
package ru.melrovio.sharedlibrary.api.model.response.galleryImageDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

public class GalleryImageItemDto {
    @SerializedName("Desc")
    @Expose
    public String description;

    @SerializedName("Id")
    @Expose
    public Long id;

    /**
     * Primitive, unlike Id, so an absent or null "ImageId" leaves 0 rather than null.
     */
    @SerializedName("ImageId")
    @Expose
    public long imageId;

    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("Guid")
    @Expose
    public String guid;

    /**
     * Holds the plain "UserName" string; the full user object arrives separately under "User".
     */
    @SerializedName("UserName")
    @Expose
    public String user;


    @SerializedName("User")
    @Expose
    public UserDetailsDto userDetails;


    @SerializedName("UserId")
    @Expose
    public String userId;

    @SerializedName("ModerStatus")
    @Expose
    public Integer moderStatus;


    @SerializedName("ModerComment")
    @Expose
    public String moderComment;

}
