/*
 * Reads the lowercase "isFavorite" key into a primitive, so an absent key reads as false.
 */
package ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFavoritesDto {
    @SerializedName("isFavorite")
    @Expose
    public boolean isFavorite;
}
