/*
 * Request body naming an event and, optionally, a peer; Gson writes the fields under the keys
 * "eventId" and "peerId".
 */
package ru.melrovio.sharedlibrary.services.chat.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatCreate {
    @Expose
    @SerializedName("eventId")
    public int eventId;

    @Expose
    @SerializedName("peerId")
    public String peerId;

    public ChatCreate(int eventId,String peerId){
        this.eventId = eventId;
        this.peerId = peerId;

    }

    /**
     * Leaves peerId null.
     */
    public ChatCreate(int eventId) {
        this.eventId = eventId;
    }
}
