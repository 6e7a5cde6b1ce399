/*
 * One news post as read from JSON: its identifiers, title, text, date string, image ids and the
 * author's details. NewsItemGeneralDto wraps it together with like and favorite state.
 */
package ru.melrovio.sharedlibrary.api.model.response.newsDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

public class NewsItemDto {
    @SerializedName("Id")
    @Expose
    public Long id;

    @SerializedName("Guid")
    @Expose
    public String guid;

    @SerializedName("Text")
    @Expose
    public String text;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("Date")
    @Expose
    public String date;

    /**
     * An array that is null when the key is absent; its entries are boxed Longs.
     */
    @SerializedName("ImageIds")
    @Expose
    public Long[] imageIds;

    @SerializedName("User")
    @Expose
    public UserDetailsDto userDetailsDto;
}
