/*
 * Room data access for the FavoritesCacheData table, which holds at most one row for each event
 * and user pair.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesCacheData;

@Dao
public interface FavoritesDao {
    /**
     * REPLACE means that saving again for the same event and user overwrites the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(FavoritesCacheData data);

    @Query("SELECT * FROM FavoritesCacheData WHERE eventId = :eventId AND userId = :userId")
    FavoritesCacheData getByEventUserId(long eventId, long userId);
}
