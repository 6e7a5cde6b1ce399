/*
 * Pairs a comment with its like data, matching the "Comment" and "Likes" keys of each entry in
 * CommentsDto.comments.
 */
package ru.melrovio.sharedlibrary.api.model.response.commentDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentItemDto {
    @SerializedName("Comment")
    @Expose
    public CommentInfoDto comment;

    @SerializedName("Likes")
    @Expose
    public CommentLikesDto likes;
}
