/*
 * Summarizes one chat for a list: id, guid, name, image id, peer id, unread count and admin flag,
 * with a LastMessageDto preview from "LastMessage".
 */
package ru.melrovio.sharedlibrary.api.model.response.chatDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatsDto {

    @SerializedName("Id")
    @Expose
    public Integer id;

    @SerializedName("Guid")
    @Expose
    public String guid;

    @SerializedName("Name")
    @Expose
    public String name;

    @SerializedName("ImageId")
    @Expose
    public Long imageId;

    /**
     * PeerId arrives as a string, unlike the numeric Id and ImageId.
     */
    @SerializedName("PeerId")
    @Expose
    public String peerId;

    @SerializedName("UnreadCount")
    @Expose
    public Integer unreadCount;

    @SerializedName("IsAdmin")
    @Expose
    public Boolean isAdmin;

    /**
     * The field is named lastMessageDto but is read from "LastMessage", and it stays null when the
     * key is missing.
     */
    @SerializedName("LastMessage")
    @Expose
    public LastMessageDto lastMessageDto;

}
