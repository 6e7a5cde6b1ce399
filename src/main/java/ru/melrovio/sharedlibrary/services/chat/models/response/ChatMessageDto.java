/*
 * Single chat message as returned by the server: id, text, a date kept as an unparsed String, and
 * a nested ChatUserDetailsDto under "user".
 */
package ru.melrovio.sharedlibrary.services.chat.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessageDto implements Serializable {
    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("user")
    public ChatUserDetailsDto user;
}
