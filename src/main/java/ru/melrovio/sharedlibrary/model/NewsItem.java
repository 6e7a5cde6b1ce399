package ru.melrovio.sharedlibrary.model;

/**
 * A news item of the event.
 */
public class NewsItem {

    private Long id;

    private String guid;

    private String date;

    private String title;

    private String text;

    /**
     * Kept whole, but only the first id is read back. E.g. {7, 9} gives 7, and {} or null gives
     * null.
     */
    private Long[] imageIds;

    private UserDetails userDetails;

    /**
     * Leaves every field null, so getImageIds returns null for such an item.
     */
    public NewsItem() {
    }

    public NewsItem(Long id, String guid, String date, String title, String text, Long[] imageIds,
                    UserDetails userDetails) {
        this.id = id;
        this.guid = guid;
        this.date = date;
        this.title = title;
        this.text = text;
        this.imageIds = imageIds;
        this.userDetails = userDetails;
    }

    public Long getId() {
        return id;
    }

    public String getGuid() {
        return guid;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * The news shows one image: the first of the ids the server sends, or null when there is none.
     */
    public Long getImageIds() {
        return imageIds != null && imageIds.length > 0 ? imageIds[0] : null;
    }
}
