/*
 * Carries one available event as a mutable bean with no constructor arguments, so every value is
 * filled in one setter at a time. Anything never set stays null, zero or false. The favorite and
 * notification flags have both getters and setters, so they can be changed on the same object
 * after it is built.
 */
package ru.melrovio.sharedlibrary.model;

import org.joda.time.DateTime;

/**
 * An event the signed-in user can open, as listed on the available events screen.
 */
public class AvailableEventInfo {

    /**
     * Primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;

    private String guid;

    private String code;

    private String name;

    private String description;

    private String venue;

    /**
     * A Joda DateTime kept as given; it is null until setBeginDate runs.
     */
    private DateTime beginDate;

    private DateTime endDate;

    /**
     * Primitive boolean, so it reads as false until setIsClosed is called.
     */
    private boolean isClosed;

    private boolean favorite;

    private boolean notificationEnabled;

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

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public DateTime getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(DateTime beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }
}
