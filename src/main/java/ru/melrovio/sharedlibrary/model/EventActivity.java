/*
 * Mutable holder for one program activity: ids, texts, section links, Joda begin and end times,
 * attribute and participant lists, a venue object, like data and a favourite flag. Values are
 * written one at a time through setters and read back through getters, with no checks and no
 * derived values. The two lists are the only fields that start with a value; every other reference
 * field reads as null until its setter runs.
 */
package ru.melrovio.sharedlibrary.model;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity of the event program. The attribute and participant lists start empty, since the
 * favorites, sections and events repositories build activities without them.
 */
public class EventActivity {

    private Long id;

    /**
     * Primitive, so an activity whose event id is never set reports 0 rather than null, unlike the
     * boxed id above.
     */
    private long eventId;

    private String guid;

    private String name;

    private String shortDescription;

    private String fullDescription;

    private String position;

    private Long sectionId;

    private Long sectionLinkId;

    private DateTime beginDate;

    private DateTime endDate;

    private List<EventActivityAttribute> attributes = new ArrayList<>();

    private List<ParticipantGroup> participants = new ArrayList<>();

    private EventActivityVenue venue;

    private mLikesGeneral mLikesGeneral;

    private Boolean favorite;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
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

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Long getSectionLinkId() {
        return sectionLinkId;
    }

    public void setSectionLinkId(Long sectionLinkId) {
        this.sectionLinkId = sectionLinkId;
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

    /**
     * Returns the stored list, not a copy, so adding to or removing from it changes this activity
     * directly.
     */
    public List<EventActivityAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Replaces the list reference itself; passing null discards the empty starting list, and
     * readers that iterate without a null check would then fail.
     */
    public void setAttributes(List<EventActivityAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<ParticipantGroup> getParticipants() {
        return participants;
    }

    /**
     * Same rule as setAttributes: the given list is kept as is, and null replaces the empty
     * default.
     */
    public void setParticipants(List<ParticipantGroup> participants) {
        this.participants = participants;
    }

    public EventActivityVenue getVenue() {
        return venue;
    }

    public void setVenue(EventActivityVenue venue) {
        this.venue = venue;
    }

    /**
     * The return type is fully qualified because the field named mLikesGeneral hides the type of
     * the same name inside this class.
     */
    public ru.melrovio.sharedlibrary.model.mLikesGeneral getmLikesGeneral() {
        return mLikesGeneral;
    }

    public void setmLikesGeneral(ru.melrovio.sharedlibrary.model.mLikesGeneral mLikesGeneral) {
        this.mLikesGeneral = mLikesGeneral;
    }

    /**
     * Boxed like the DTO's IsFavorite, so a missing value stays null here.
     */
    public Boolean isFavorite() {
        // Callers that use the result as a primitive boolean unbox it and get a
        // NullPointerException when the flag was never set.
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
