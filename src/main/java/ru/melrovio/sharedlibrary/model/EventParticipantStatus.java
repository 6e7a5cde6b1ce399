package ru.melrovio.sharedlibrary.model;

/**
 * A participant's role in the event. The server sends it as a code: 1 Organizer, 2 Sponsor,
 * 3 Partner, 4 Guest, 5 Speaker (see ApiToDomainModelConverter.convertEventParticipantStatus).
 */
public enum EventParticipantStatus {
    /**
     * Declared in code order 1 to 5; reordering breaks any use of ordinal() plus one.
     */
    Organizer,
    Sponsor,
    Partner,
    Guest,
    Speaker
}
