/*
 * Chat summary with event and chat ids, guid, name, image id and last message, a subset of
 * ChatDialogDto's fields.
 */
package ru.melrovio.sharedlibrary.services.chat.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatDto implements Serializable {
    @Expose
    @SerializedName("eventId")
    public int eventId;

    @Expose
    @SerializedName("guid")
    public String guid;

    @Expose
    @SerializedName("id")
    public int id;

    /**
     * imageId is an int here where ChatDialogDto uses Long; a missing key reads as 0.
     */
    @Expose
    @SerializedName("imageId")
    public int imageId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("lastMessage")
    public ChatMessageDto lastMessage;
}
