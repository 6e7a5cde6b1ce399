/*
 * Holds one comment's text, date, ids and moderation data. Its author appears both as flat fields
 * (name, id, image id) and as a nested UserDetailsDto under "User".
 */
package ru.melrovio.sharedlibrary.api.model.response.commentDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

public class CommentInfoDto {

    @SerializedName("Id")
    @Expose
    public Long id;

    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("Text")
    @Expose
    public String text;

    /**
     * Maps the short key "ByModer"; as a primitive it reads false when the key is missing.
     */
    @SerializedName("ByModer")
    @Expose
    public boolean byModerator;

    @SerializedName("UserName")
    @Expose
    public String userName;

    /**
     * A string here, while the cache classes hold userId as a number.
     */
    @SerializedName("UserId")
    @Expose
    public String userId;

    @SerializedName("UserImageId")
    @Expose
    public Long userImageId;

    @SerializedName("User")
    @Expose
    public UserDetailsDto user;

    @SerializedName("Guid")
    @Expose
    public String guid;

    /**
     * A numeric code passed through as received, with no mapping to named states in these classes.
     */
    @SerializedName("ModerationStatus")
    @Expose
    public Long moderationStatus;

}
