package ru.melrovio.sharedlibrary.data.repositories.chats.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.joda.time.DateTime;

/**
 * Only eventId is the primary key, so a new row for the same event replaces it whatever its userId
 * is.
 */
@Entity()
public class ChatsCacheData {
    @PrimaryKey
    public long eventId;
    public long userId;
    public String json;
    public DateTime timestamp;
}
