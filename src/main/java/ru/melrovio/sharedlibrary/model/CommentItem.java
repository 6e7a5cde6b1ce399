/*
 * Holds one comment as a bean. Its identity, text and author fields are fixed when it is
 * constructed. The vote state (likes, dislikes and the user's own vote) has setters, so it can be
 * changed in place without rebuilding the object.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * A comment with its likes and its author's details, flattened from CommentItemDto.
 */
public class CommentItem {

    private Long id;

    private String text;

    private String guid;

    private String date;

    /**
     * Kept as a String, unlike the Long ids of the comment and the author image.
     */
    private String userId;

    private String userName;

    private Long userImageId;

    private boolean byModer;

    /**
     * Primitive counts, so they can never be null; they start at whatever the constructor was
     * given.
     */
    private int likesCount;

    private int dislikesCount;

    /**
     * Null when the user has not voted, true for a like, false for a dislike.
     */
    private Boolean isLiked;

    /**
     * The server's moderation status code; 0 means accepted.
     */
    private Long status;

    private String userDetailsFullName;

    private String userDetailsName;

    private String userDetailsSurname;

    private String userDetailsPatronymic;

    /**
     * Takes all sixteen values by position. Several neighbours are Strings (userId, userName and
     * the four user-details names), so swapping two of them still compiles and goes unnoticed.
     */
    public CommentItem(Long id, String text, String guid, String date, String userId, String userName,
                       Long userImageId, boolean byModer, int likesCount, int dislikesCount,
                       Boolean isLiked, Long status, String userDetailsFullName,
                       String userDetailsName, String userDetailsSurname, String userDetailsPatronymic) {
        this.id = id;
        this.text = text;
        this.guid = guid;
        this.date = date;
        this.userId = userId;
        this.userName = userName;
        this.userImageId = userImageId;
        this.byModer = byModer;
        this.likesCount = likesCount;
        this.dislikesCount = dislikesCount;
        this.isLiked = isLiked;
        this.status = status;
        this.userDetailsFullName = userDetailsFullName;
        this.userDetailsName = userDetailsName;
        this.userDetailsSurname = userDetailsSurname;
        this.userDetailsPatronymic = userDetailsPatronymic;
    }

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getGuid() {
        return guid;
    }

    public String getDate() {
        return date;
    }

    public String getUserId() {
        return userId;
    }

    public Long getUserImageId() {
        return userImageId;
    }

    public boolean getByModer() {
        return byModer;
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * Stores the count as given, with no bound check. Keeping it in step with isLiked is left to
     * the caller. For example, turning a like into a dislike takes likes from 5 to 4, dislikes
     * from 2 to 3, and isLiked from true to false.
     */
    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getDislikesCount() {
        return dislikesCount;
    }

    public void setDislikesCount(int dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Returns the boxed code, which may be null; comparing it to 0 with == unboxes it and throws
     * when null.
     */
    public Long getStatus() {
        return status;
    }

    public String getUserDetailsFullName() {
        return userDetailsFullName;
    }

    public String getUserDetailsName() {
        return userDetailsName;
    }

    public String getUserDetailsSurname() {
        return userDetailsSurname;
    }

    public String getUserDetailsPatronymic() {
        return userDetailsPatronymic;
    }
}
