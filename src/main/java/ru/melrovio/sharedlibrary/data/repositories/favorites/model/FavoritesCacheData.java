/*
 * Room entity holding one cached favorites JSON string and save time per event and user, under a
 * composite key.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.model;

import android.arch.persistence.room.Entity;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId"})
public class FavoritesCacheData {
    public FavoritesCacheData() {
    }

    public long eventId;

    public long userId;

    public String json;

    public DateTime timestamp;
}
