/*
 * Dialog entry from a chat list response: ids, name, image, peer, admin flag, unread count and the
 * last message as a nested ChatMessageDto.
 */
package ru.melrovio.sharedlibrary.services.chat.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatDialogDto implements Serializable {
    /**
     * Every field uses a wrapper type, so a key absent from the JSON leaves the field null rather
     * than 0 or false.
     */
    @Expose
    @SerializedName("eventId")
    public Integer eventId;

    @Expose
    @SerializedName("guid")
    public String guid;

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("imageId")
    public Long imageId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("isAdmin")
    public Boolean isAdmin;

    @Expose
    @SerializedName("peerId")
    public String peerId;

    @Expose
    @SerializedName("unreadCount")
    public Integer unreadCount;

    @Expose
    @SerializedName("lastMessage")
    public ChatMessageDto lastMessage;
}
