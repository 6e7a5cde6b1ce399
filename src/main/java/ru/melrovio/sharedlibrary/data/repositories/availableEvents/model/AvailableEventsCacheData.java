/*
 * Room entity holding one cached available-events JSON payload and its save time.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity
public class AvailableEventsCacheData {
    /**
     * As the primary key, it allows at most one row per user.
     */
    @NonNull
    @PrimaryKey
    public long userId;
    public String json;
    public DateTime timestamp;
}
