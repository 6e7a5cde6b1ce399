package ru.melrovio.sharedlibrary.model;

/**
 * A participant's role in one activity. The server sends it as a code: 1 Sponsor, 2 Guest,
 * 3 Speaker (see ApiToDomainModelConverter.convertActivityParticipantStatus).
 */
public enum ActivityParticipantStatus {
    Sponsor,
    Guest,
    Speaker
}
