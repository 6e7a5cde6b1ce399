/*
 * Flat tile data built in one constructor call; the subtitle is the only field that can change
 * afterwards.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * One tile of the favourites screen. Type 0 is a participant, 1 a gallery image, 2 a news item.
 */
public class FavoriteItem {

    /**
     * Stored but never returned, since the class has no getter for the type code.
     */
    private int type;

    /**
     * Boxed, so a tile built without an image carries null here.
     */
    private Long imageId;

    private String guid;

    private String title;

    private String subtitle;

    public FavoriteItem(int type, Long imageId, String guid, String title, String subtitle) {
        this.type = type;
        this.imageId = imageId;
        this.guid = guid;
        this.title = title;
        this.subtitle = subtitle;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getGuid() {
        return guid;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The only mutator, so the subtitle can be filled in or replaced after the tile is built.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
