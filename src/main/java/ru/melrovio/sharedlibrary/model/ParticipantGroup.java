/*
 * Groups ParticipantGeneral entries under two status strings, one for the event and one for an
 * activity. A group can be built empty and filled through setters, or built in one constructor
 * call.
 */
package ru.melrovio.sharedlibrary.model;

import java.util.List;

/**
 * Participants that share one status in the event or in an activity.
 */
public class ParticipantGroup {

    private String status;

    private String activityStatus;

    /**
     * Stored as passed, not copied, in both the constructor and the setter.
     */
    private List<ParticipantGeneral> participants;

    /**
     * Leaves every field null, so status, activityStatus and participants must be set before they
     * are read without a null check.
     */
    public ParticipantGroup() {
    }

    public ParticipantGroup(String status, String activityStatus, List<ParticipantGeneral> participants) {
        this.status = status;
        this.activityStatus = activityStatus;
        this.participants = participants;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public List<ParticipantGeneral> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ParticipantGeneral> participants) {
        this.participants = participants;
    }
}
