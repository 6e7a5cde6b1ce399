/*
 * Wraps one ActivityDto with a favorite flag and like data, read from the "IsFavorite", "Activity"
 * and "Likes" keys. The boxed Boolean stays null when its key is missing.
 */
package ru.melrovio.sharedlibrary.api.model.response.activityDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.melrovio.sharedlibrary.api.model.response.likeFavoritesDto.LikesGeneralDto;

public class ActivityGeneralDto {
    @SerializedName("IsFavorite")
    @Expose
    public Boolean isFavorite;

    @SerializedName("Activity")
    @Expose
    public ActivityDto activity;

    @SerializedName("Likes")
    @Expose
    public LikesGeneralDto likes;
}
