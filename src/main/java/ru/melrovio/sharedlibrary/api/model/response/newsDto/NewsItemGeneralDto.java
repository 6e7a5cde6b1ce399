/*
 * Wraps a NewsItemDto from the "News" key with the favorite flag and like totals, in the same
 * shape as GalleryImageGeneralItemDto.
 */
package ru.melrovio.sharedlibrary.api.model.response.newsDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesGeneralDto;

public class NewsItemGeneralDto {
    @SerializedName("News")
    @Expose
    public NewsItemDto newsItemGeneralDto;

    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("IsFavorite")
    @Expose
    public Boolean isFavorite;

    @SerializedName("Likes")
    @Expose
    public LikesGeneralDto likesGeneralDto;
}
