package ru.melrovio.sharedlibrary.data.repositories.favorites.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesHistoryCacheData;

/**
 * Mirrors FavoritesDao but for the history table, which has the same (eventId, userId) key.
 */
@Dao
public interface FavoritesHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(FavoritesHistoryCacheData data);

    /**
     * Returns null when the pair has no history row yet.
     */
    @Query("SELECT * FROM FavoritesHistoryCacheData WHERE eventId = :eventId AND userId = :userId")
    FavoritesHistoryCacheData getByEventUserId(long eventId, long userId);
}
