/*
 * Room entity storing one history JSON string and timestamp for each event and user pair, keyed on
 * both ids.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.model;

import android.arch.persistence.room.Entity;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId"})
public class FavoritesHistoryCacheData {

    public FavoritesHistoryCacheData() {
    }

    public long eventId;

    public long userId;

    public String json;

    public DateTime timestamp;
}
