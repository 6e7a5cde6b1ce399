/*
 * Describes one chat message: its date string, id and guid, an incoming flag, a status code, the
 * text and the sender details.
 */
package ru.melrovio.sharedlibrary.api.model.response.chatDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

public class ChatDialogItemDto {
    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("Guid")
    @Expose
    public String guid;

    /**
     * An Integer here, while CommentInfoDto uses Long for its id, so an id beyond the int range
     * fails to parse.
     */
    @SerializedName("Id")
    @Expose
    public Integer id;

    @SerializedName("Incoming")
    @Expose
    public Boolean incoming;

    /**
     * An integer code passed through as received; nothing shown maps it to named states.
     */
    @SerializedName("Status")
    @Expose
    public Integer status;

    @SerializedName("Text")
    @Expose
    public String text;

    @SerializedName("User")
    @Expose
    public UserDetailsDto user;

}
