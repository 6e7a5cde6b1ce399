/*
 * Holds one chat list entry as a mutable bean. Every field is a boxed type or a reference, so each
 * stays null until its setter runs. The last message is kept as a whole LastMessage object rather
 * than copied into separate fields.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * One entry of the chat list: a dialog with its last message.
 */
public class Chats {

    private Integer id;

    private Integer eventId;

    private String guid;

    private String peerId;

    private String name;

    /**
     * Boxed Boolean: using it directly in an if unboxes it and throws NullPointerException when it
     * was never set.
     */
    private Boolean isAdmin;

    private Long imageId;

    /**
     * Boxed Integer: adding to it or comparing it with an int unboxes it, which throws when it is
     * null.
     */
    private Integer unreadCount;

    private LastMessage lastMessage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * Keeps the passed reference, so later edits to that LastMessage show in this entry.
     */
    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
