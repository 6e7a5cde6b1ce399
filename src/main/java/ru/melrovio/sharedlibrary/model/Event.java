package ru.melrovio.sharedlibrary.model;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The event the app is signed in to. The participant and activity lists start empty and
 * mutable: ApiToDomainModelConverter fills them right after construction. Not meant for Gson:
 * each EventParticipant points back at its event.
 */
public class Event {

    private Long id;

    private String guid;

    private String code;

    private String name;

    private String description;

    /**
     * Joda DateTime is immutable, so sharing one value between objects cannot change this event.
     */
    private DateTime beginDate;

    private DateTime endDate;

    private Long imageId;

    /**
     * 1 for the horizontal header layout of the main screen; null when the server sends none.
     */
    private Long imagePosition;

    private String statementListTitle;

    /**
     * The getters hand out these lists themselves, not copies, so adding to them changes the
     * event. There are no setters, so the lists are never swapped.
     */
    private List<Participant> participants = new ArrayList<>();

    private List<EventActivity> activities = new ArrayList<>();

    /**
     * Each entry points back at this event, so any field-by-field walk over the graph, such as a
     * deep copy or toString, must stop here or it recurses.
     */
    private List<EventParticipant> eventParticipants = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    /**
     * Boxed, so check for null before comparing it with 1.
     */
    public Long getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(Long imagePosition) {
        this.imagePosition = imagePosition;
    }

    public String getStatementListTitle() {
        return statementListTitle;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<EventActivity> getActivities() {
        return activities;
    }

    public List<EventParticipant> getEventParticipants() {
        return eventParticipants;
    }
}
