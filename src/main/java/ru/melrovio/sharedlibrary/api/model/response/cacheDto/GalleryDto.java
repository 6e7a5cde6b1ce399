/*
 * Holds the gallery images for one user and event as GalleryImageGeneralItemDto entries under
 * "images".
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.galleryImageDto.GalleryImageGeneralItemDto;

public class GalleryDto {
    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("eventId")
    @Expose
    public Long eventId;

    /**
     * Starts empty, so a missing "images" key gives an empty list, while an explicit null gives
     * null.
     */
    @SerializedName("images")
    @Expose
    public List<GalleryImageGeneralItemDto> images = new ArrayList<>();
}
