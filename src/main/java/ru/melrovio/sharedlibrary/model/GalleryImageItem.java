/*
 * Image record whose ten values are all fixed in one constructor call and read through getters;
 * there are no setters. It carries both a boxed id and a primitive imageId, the uploader's id and
 * details, a description, the date as a plain string, and the moderation state with the
 * moderator's comment.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * One image of the event gallery.
 */
public class GalleryImageItem {

    private Long id;

    /**
     * Primitive, so it holds 0 rather than null when the caller has no image id to give.
     */
    private long imageId;

    private String userId;

    private String guid;

    private String description;

    /**
     * The author's name as the server sends it under "UserName".
     */
    private String user;

    /**
     * Kept as the string given, so any date parsing or ordering is left to whoever reads it.
     */
    private String date;

    /**
     * Null when the caller passes none; only a set value is one of the three moderation states.
     */
    private GalleryModerationStatus moderationStatus;

    private String moderComment;

    private UserDetails userDetails;

    public GalleryImageItem(Long id, long imageId, String userId, String guid, String description,
                            String user, String date, GalleryModerationStatus moderationStatus,
                            String moderComment, UserDetails userDetails) {
        this.id = id;
        this.imageId = imageId;
        this.userId = userId;
        this.guid = guid;
        this.description = description;
        this.user = user;
        this.date = date;
        this.moderationStatus = moderationStatus;
        this.moderComment = moderComment;
        this.userDetails = userDetails;
    }

    public Long getId() {
        return id;
    }

    public long getImageId() {
        return imageId;
    }

    public String getGuid() {
        return guid;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public GalleryModerationStatus getModerationStatus() {
        return moderationStatus;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }
}
