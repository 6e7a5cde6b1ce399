/*
 * Request naming one message in one chat of an event, keyed "EventId", "MessageId" and "ChatId";
 * the Integer fields may be null, unlike the int fields of the other requests.
 */
package ru.melrovio.sharedlibrary.services.chat.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatReadingMessageData {
    @Expose
    @SerializedName("EventId")
    public Integer eventId;

    @Expose
    @SerializedName("MessageId")
    public Integer messageId;

    @Expose
    @SerializedName("ChatId")
    public Integer chatId;

    public ChatReadingMessageData(Integer eventId,Integer messageId,Integer chatId){
        this.eventId = eventId;
        this.messageId = messageId;
        this.chatId = chatId;

    }
}
