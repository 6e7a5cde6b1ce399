/*
 * Stores the messages of one chat, identified by user, event and the chat's string id, as
 * ChatDialogItemDto entries.
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;

public class ChatMessageCacheDto {

    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("eventId")
    @Expose
    public Long eventId;

    @SerializedName("chatId")
    @Expose
    public String chatId;

    /**
     * Read and written under the singular key "message", though it holds the whole list; an absent
     * key leaves it empty.
     */
    @SerializedName("message")
    @Expose
    public List<ChatDialogItemDto> chatDialog = new ArrayList<>();

}
