/*
 * Mutable bean of one question: the same fields as mAnswerContent plus an answer. As there, the
 * author sits both in flat fields and in a UserDetails object, and each is set separately.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * A question asked at an activity, with its answer when there is one.
 */
public class mQuestionOrAnswer {

    private Integer id;

    private String text;

    /**
     * A raw String with no parsing here. Sorting or comparing dates must parse it first.
     */
    private String date;

    private String guid;

    private String userId;

    private String userName;

    private Integer userImageId;

    private Boolean byModer;

    /**
     * A bare Integer with no mapping to named states in this class. It is null until set.
     */
    private Integer moderationStatus;

    /**
     * Not derived from userId, userName or userImageId. Callers fill it on their own.
     */
    private UserDetails userDetails;

    /**
     * Null until setAnswer is called, and setAnswer(null) stores null. Readers of getAnswer() must
     * check for null.
     */
    private mAnswer answer;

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

    public void setUserImageId(Integer userImageId) {
        this.userImageId = userImageId;
    }

    public void setByModer(Boolean byModer) {
        this.byModer = byModer;
    }

    public Integer getModerationStatus() {
        return moderationStatus;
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

    public mAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(mAnswer answer) {
        this.answer = answer;
    }
}
