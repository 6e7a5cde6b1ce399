package ru.melrovio.sharedlibrary.model;

/**
 * Kind of a participant attribute. The server sends it as a code: 1 Company, 2 Position, 3 Phone,
 * 4 Mail, 5 Skype, 100 CustomString, 101 CustomDate, 102 CustomUrl
 * (see ApiToDomainModelConverter.convertAttributeType).
 */
public enum ParticipantAttributeType {
    /**
     * Ordinals run 0 to 7 and never equal the server codes, so convert by code, not by ordinal().
     */
    Company,
    Position,
    Phone,
    Mail,
    Skype,
    CustomString,
    CustomDate,
    CustomUrl
}
