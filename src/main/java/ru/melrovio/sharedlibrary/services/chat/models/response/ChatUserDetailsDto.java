/*
 * User details nested in ChatMessageDto: a String id, an image id, and the name parts fullName,
 * name, surname and patronymic, each taken from the key of the same name.
 */
package ru.melrovio.sharedlibrary.services.chat.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatUserDetailsDto implements Serializable {
    @Expose
    @SerializedName("fullName")
    public String fullName;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("imageId")
    public int imageId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("patronymic")
    public String patronymic;

    @Expose
    @SerializedName("surname")
    public String surname;
}
