/*
 * Like state embedded in the gallery, news and participant wrappers, read from PascalCase keys
 * into boxed fields.
 */
package ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikesGeneralDto {
    /**
     * Boxed, so null means the key was absent, not false.
     */
    @SerializedName("IsLiked")
    @Expose
    public Boolean isLiked;

    @SerializedName("TotalLikes")
    @Expose
    public Integer totalLikes;

    @SerializedName("TotalDislikes")
    @Expose
    public Integer totalDislikes;
}
