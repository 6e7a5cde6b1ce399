package ru.melrovio.sharedlibrary.model;

import org.joda.time.DateTime;

/**
 * A talk given at the event: its name, place and time.
 */
public class Statement {

    private String name;

    private String place;

    /**
     * There is no constructor with arguments and no setter, so the fields are filled from outside
     * this class or stay null.
     */
    private DateTime startTime;

    private DateTime endTime;

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }
}
