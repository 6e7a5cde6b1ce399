/*
 * Holds a comment's like state: a liked flag plus total like and dislike counts.
 */
package ru.melrovio.sharedlibrary.api.model.response.commentDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentLikesDto {

    @SerializedName("IsLiked")
    @Expose
    public Boolean isLiked;

    /**
     * Primitive ints, so missing totals read as 0, while the boxed isLiked stays null.
     */
    @SerializedName("TotalLikes")
    @Expose
    public int likesCount;

    @SerializedName("TotalDislikes")
    @Expose
    public int dislikesCount;

}
