/*
 * Carries the preview fields of a chat's last message, the same fields as ChatDialogItemDto except
 * Guid and Status.
 */
package ru.melrovio.sharedlibrary.api.model.response.chatDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

public class LastMessageDto {

    @SerializedName("Id")
    @Expose
    public Integer id;

    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("Incoming")
    @Expose
    public Boolean incoming;

    @SerializedName("Text")
    @Expose
    public String text;

    /**
     * Named userDto but read from "User"; it has the same UserDetailsDto type that
     * ChatDialogItemDto uses.
     */
    @SerializedName("User")
    @Expose
    public UserDetailsDto userDto;
}
