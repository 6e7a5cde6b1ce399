/*
 * Reads the lowercase "count" key into an int, which is 0 when the key is absent.
 */
package ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikesCountDto {
    @SerializedName("count")
    @Expose
    public int count;
}
