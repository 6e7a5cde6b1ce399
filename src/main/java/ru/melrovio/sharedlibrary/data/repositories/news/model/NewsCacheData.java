/*
 * Room entity that caches one JSON string and its timestamp per event and user, with the two ids
 * together forming the primary key.
 */
package ru.melrovio.sharedlibrary.data.repositories.news.model;

import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId"})
public class NewsCacheData {
    @NonNull
    public long eventId;
    @NonNull
    public long userId;
    public String json;
    public DateTime timestamp;
}
