/*
 * Outgoing chat message carrying a guid, event and chat ids, and a nested ChatMessageOpData with
 * the text, serialized by Gson under mixed-case keys.
 */
package ru.melrovio.sharedlibrary.services.chat.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessageData implements Serializable {
    @Expose
    @SerializedName("Guid")
    public String guid;

    @Expose
    @SerializedName("EventId")
    public int eventId;

    /**
     * This key starts lowercase, unlike "Guid", "EventId" and "Message"; Gson writes each key
     * exactly as given.
     */
    @Expose
    @SerializedName("chatId")
    public int chatId;

    @Expose
    @SerializedName("Message")
    public ChatMessageOpData message;


    public ChatMessageData(String guid,int eventId, int chatId, ChatMessageOpData message) {
        this.guid = guid;
        this.eventId = eventId;
        this.chatId = chatId;
        this.message = message;
    }
}
