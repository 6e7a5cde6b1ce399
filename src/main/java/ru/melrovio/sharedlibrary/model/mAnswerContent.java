/*
 * Mutable bean of one answer: its text, date, guid and author. The author is held both as flat
 * fields (userId, userName, userImageId) and as a UserDetails object, and no setter keeps the two
 * in step, so a caller filling one should fill the other.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * The content of an answer to a question, with its author.
 */
public class mAnswerContent {

    /**
     * Boxed Integer, null until set. Unboxing it without a check throws NullPointerException.
     */
    private Integer id;

    private String text;

    /**
     * Kept as a String exactly as set. Nothing here parses or checks its format.
     */
    private String date;

    private String guid;

    private String userId;

    private String userName;

    private Integer userImageId;

    /**
     * Boxed Boolean, so it can be null as well as true or false. A caller that unboxes
     * getByModer() directly fails on null.
     */
    private Boolean byModer;

    private Integer moderationStatus;

    /**
     * Independent of userId. Setting one does not update the other.
     */
    private UserDetails userDetails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUserImageId() {
        return userImageId;
    }

    public void setUserImageId(Integer userImageId) {
        this.userImageId = userImageId;
    }

    /**
     * True when a moderator (the organizer) gave the answer.
     */
    public Boolean getByModer() {
        return byModer;
    }

    public void setByModer(Boolean byModer) {
        this.byModer = byModer;
    }

    public void setModerationStatus(Integer moderationStatus) {
        this.moderationStatus = moderationStatus;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }
}
