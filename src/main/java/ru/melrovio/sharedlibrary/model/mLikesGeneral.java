package ru.melrovio.sharedlibrary.model;

/**
 * Like data of an item. The totals start at 0, since some items carry no like data.
 */
public class mLikesGeneral {

    /**
     * Null when the user has not voted, true for a like, false for a dislike.
     */
    private Boolean isLiked;

    /**
     * Boxed. A setter given null replaces the starting 0, and arithmetic on the total then throws
     * NullPointerException.
     */
    private Integer totalLikes = 0;

    private Integer totalDislikes = 0;

    /**
     * Test with Boolean.TRUE.equals or Boolean.FALSE.equals, so a missing vote is never unboxed.
     */
    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    public Integer getTotalDislikes() {
        return totalDislikes;
    }

    public void setTotalDislikes(Integer totalDislikes) {
        this.totalDislikes = totalDislikes;
    }
}
