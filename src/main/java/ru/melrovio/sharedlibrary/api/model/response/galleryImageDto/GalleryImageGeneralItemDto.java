/*
 * Holds one gallery entry as read by Gson, pairing the image record from the "GalleryItem" key
 * with the favorite flag and the like totals.
 */
package ru.melrovio.sharedlibrary.api.model.response.galleryImageDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesGeneralDto;

public class GalleryImageGeneralItemDto {
    @SerializedName("GalleryItem")
    @Expose
    public GalleryImageItemDto galleryItem;

    @SerializedName("IsFavorite")
    @Expose
    public Boolean isFavorite;

    @SerializedName("Likes")
    @Expose
    public LikesGeneralDto likes;
}
