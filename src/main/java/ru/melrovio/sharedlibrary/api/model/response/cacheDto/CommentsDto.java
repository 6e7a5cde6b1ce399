/*
 * Groups comments for a user and event with a string guid. Each entry is a CommentItemDto that
 * pairs the comment body with its likes.
 */
package ru.melrovio.sharedlibrary.api.model.response.cacheDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.commentDto.CommentItemDto;

public class CommentsDto {
    @SerializedName("userId")
    @Expose
    public Long userId;

    @SerializedName("eventId")
    @Expose
    public Long eventId;

    @SerializedName("guid")
    @Expose
    public String guid;

    /**
     * Stays empty rather than null when "comments" is absent from the JSON.
     */
    @SerializedName("comments")
    @Expose
    public List<CommentItemDto> comments = new ArrayList<>();
}
