/*
 * Declares the Room data access for cached event data: one insert that replaces any conflicting
 * row, and one lookup by event id.
 */
package ru.melrovio.sharedlibrary.data.repositories.events.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.EventCacheData;

@Dao
public interface EventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(EventCacheData eventData);

    /**
     * Returns null when no row has the given eventId.
     */
    @Query("SELECT * FROM EventCacheData WHERE eventId = :id")
    EventCacheData getById(long id);

}
