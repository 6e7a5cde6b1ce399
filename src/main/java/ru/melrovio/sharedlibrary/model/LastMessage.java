/*
 * Mutable holder for a chat's latest message: id, date string, text, incoming flag and sender
 * details, each with a plain getter and setter.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * The last message of a chat, as shown in the chat list.
 */
public class LastMessage {

    private Integer id;

    /**
     * A string as given; it is not parsed or checked.
     */
    private String date;

    private String text;

    /**
     * Boxed, so callers that unbox it to choose a direction get a NullPointerException when it was
     * never set.
     */
    private Boolean incoming;

    private UserDetails user;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getIncoming() {
        return incoming;
    }

    public void setIncoming(Boolean incoming) {
        this.incoming = incoming;
    }

    public UserDetails getUser() {
        return user;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }
}
