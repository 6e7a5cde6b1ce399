/*
 * Reads the lowercase "isDisliked" key; a missing key leaves the primitive false.
 */
package ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDislikeDto {
    @SerializedName("isDisliked")
    @Expose
    public boolean isDisliked;
}
