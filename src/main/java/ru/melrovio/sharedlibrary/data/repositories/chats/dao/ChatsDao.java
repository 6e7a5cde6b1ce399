/*
 * Room data access for cached chat rows: an insert that replaces any row with the same key, and a
 * lookup of one row by event and user.
 */
package ru.melrovio.sharedlibrary.data.repositories.chats.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.chats.model.ChatsCacheData;

@Dao
public interface ChatsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(ChatsCacheData data);

    /**
     * Returns null when nothing matches. At most one row can match, because (eventId, userId) is
     * the primary key of ChatsCacheData.
     */
    @Query("SELECT * FROM ChatsCacheData WHERE " +
            "eventId = :eventId AND " +
            "userId = :userId ")
    ChatsCacheData getByEventUserId(long eventId, long userId);
}
