package ru.melrovio.sharedlibrary.model;

/**
 * One message of a chat dialog.
 */
public class ChatDialogItem {

    private Integer id;

    private String guid;

    private String date;

    /**
     * Boxed: null when never set, so test it with Boolean.TRUE.equals rather than unboxing.
     */
    private Boolean incoming;

    /**
     * Delivery status of an outgoing message: 0 none, 1 sent, 2 failed.
     */
    private Integer status;

    private String text;

    private UserDetails user;

    /**
     * Whether a day label is shown above this message. Null until the adapter sets it.
     */
    private Boolean dateIsShow;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getIncoming() {
        return incoming;
    }

    public void setIncoming(Boolean incoming) {
        this.incoming = incoming;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserDetails getUser() {
        return user;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }

    /**
     * Callers that unbox this into a boolean throw NullPointerException while the adapter has not
     * yet set it.
     */
    public Boolean getDateIsShow() {
        return dateIsShow;
    }

    /**
     * Takes a primitive, so once called the flag is never null again; only a new item starts with
     * null.
     */
    public void setDateIsShow(boolean dateIsShow) {
        this.dateIsShow = dateIsShow;
    }
}
