/*
 * Mutable program row filled through setters: ids, texts, section links, venue id and name, Joda
 * begin and end times, a kind, a favourite flag and an optional speaker. The venue is flattened to
 * an id and a name here, whereas EventActivity holds a venue object. fullDescription,
 * sectionLinkId and venueId can be set but not read back.
 */
package ru.melrovio.sharedlibrary.model;

import org.joda.time.DateTime;

/**
 * One row of the program list: an activity, or a coffee break when the kind is 2.
 */
public class ScheduleItem {

    private long id;

    private String guid;

    private String name;

    private String shortDescription;

    private String fullDescription;

    private Long sectionId;

    private Long sectionLinkId;

    private Long venueId;

    private String venueName;

    /**
     * Joda DateTime values; compareTo and isBefore compare instants, so rows order correctly even
     * when their times carry different zones.
     */
    private DateTime beginDate;

    private DateTime endDate;

    /**
     * Boxed, so a check against 2 that unboxes it throws a NullPointerException when the kind was
     * never set.
     */
    private Integer kind;

    /**
     * Null when the server did not say.
     */
    private Boolean favorite;

    /**
     * Null when the row has no speaker; nothing creates one by default.
     */
    private ScheduleItemSpeaker speaker;

    /**
     * A primitive, so two items' ids compare by value with ==.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionLinkId(Long sectionLinkId) {
        this.sectionLinkId = sectionLinkId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public DateTime getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(DateTime beginDate) {
        this.beginDate = beginDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    /**
     * Returns the boxed value, so using it directly as an if condition throws a
     * NullPointerException when the flag was never set.
     */
    public Boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public ScheduleItemSpeaker getSpeaker() {
        return speaker;
    }

    public void setSpeaker(ScheduleItemSpeaker speaker) {
        this.speaker = speaker;
    }
}
