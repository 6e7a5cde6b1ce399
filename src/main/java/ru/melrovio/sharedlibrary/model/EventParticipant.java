/*
 * Carries the program-commission flag, the event, the participant and the status for one pairing.
 * All four can be set, but only the status can be read back, and the flag reads as false until it
 * is set.
 */
package ru.melrovio.sharedlibrary.model;

/**
 * Links a participant to the event with the participant's role there.
 */
public class EventParticipant {

    private boolean programCommission;

    private Event event;

    private Participant participant;

    private EventParticipantStatus status;

    public void setProgramCommission(boolean programCommission) {
        this.programCommission = programCommission;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public EventParticipantStatus getStatus() {
        return status;
    }

    public void setStatus(EventParticipantStatus status) {
        this.status = status;
    }
}
