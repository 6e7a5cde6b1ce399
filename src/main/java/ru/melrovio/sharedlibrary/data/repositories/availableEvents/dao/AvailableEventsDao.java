/*
 * Room DAO for the available-events cache table: one call writes a row, replacing any existing row
 * with the same userId, and the other reads the row for a user.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.availableEvents.model.AvailableEventsCacheData;

@Dao
public interface AvailableEventsDao {
    // Insert or create
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(AvailableEventsCacheData cacheData);

    // Select
    @Query("SELECT * FROM AvailableEventsCacheData WHERE userId = :userId")
    AvailableEventsCacheData getByUserId(long userId);
}
