package ru.melrovio.sharedlibrary.data.repositories.chats.model;

import android.arch.persistence.room.Entity;

import org.joda.time.DateTime;

/**
 * Keyed by (eventId, userId), so a new row replaces only the same user's row for the event.
 */
@Entity(primaryKeys = {"eventId", "userId"})
public class ChatsCacheData {
    public long eventId;
    public long userId;
    public String json;
    public DateTime timestamp;
}
