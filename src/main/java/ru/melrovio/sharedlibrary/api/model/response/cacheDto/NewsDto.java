/*
 * Holds the news items for one user and event under the lowercase keys "userId", "eventId" and
 * "news".
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.newsDto.NewsItemGeneralDto;

public class NewsDto {
    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("eventId")
    @Expose
    public Long eventId;

    /**
     * Defaults to an empty list when the "news" key is absent.
     */
    @SerializedName("news")
    @Expose
    public List<NewsItemGeneralDto> news = new ArrayList<>();
}
