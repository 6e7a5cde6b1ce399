/*
 * Inner payload of ChatMessageData holding only the message text, written under the key "Text".
 */
package ru.melrovio.sharedlibrary.services.chat.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessageOpData implements Serializable {
    @Expose
    @SerializedName("Text")
    public String text;


    /**
     * The parameter named message becomes text.
     */
    public ChatMessageOpData(String message) {
        this.text = message;
    }
}
