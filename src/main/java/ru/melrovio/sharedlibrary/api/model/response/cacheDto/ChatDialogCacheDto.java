/*
 * Stores the chat list for one user and event, as ChatsDto entries under the key "dialog".
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatsDto;

public class ChatDialogCacheDto {

    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("eventId")
    @Expose
    public Long eventId;

    /**
     * The field is chatDialog but the JSON key is "dialog"; an absent key leaves the empty list.
     */
    @SerializedName("dialog")
    @Expose
    public List<ChatsDto> chatDialog = new ArrayList<>();
}
