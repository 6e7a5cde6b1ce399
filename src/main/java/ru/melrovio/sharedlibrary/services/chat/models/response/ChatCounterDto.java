/*
 * Response holding a single unread-message count read from the "unreadCount" key.
 */
package ru.melrovio.sharedlibrary.services.chat.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatCounterDto {

    @Expose
    @SerializedName("unreadCount")
    public int unreadCount;
}
