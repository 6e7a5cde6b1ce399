/*
 * Declares Room access to the news cache table: an insert that replaces a conflicting row, and a
 * lookup by event and user id that returns null when nothing matches.
 */
package ru.melrovio.sharedlibrary.data.repositories.news.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.news.model.NewsCacheData;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface NewsDao {

    @Insert(onConflict = REPLACE)
    void insertOrReplace(NewsCacheData data);

    @Query("SELECT * FROM NewsCacheData WHERE eventId = :eventId AND userId = :userId")
    NewsCacheData getByEventUserId(long eventId, long userId);

}
