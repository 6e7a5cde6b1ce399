/*
 * Room access for cached comment rows: a replacing insert, and a lookup by event, user and guid.
 */
package ru.melrovio.sharedlibrary.data.repositories.comments.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.comments.model.CommentCacheData;

@Dao
public interface CommentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(CommentCacheData commentCacheData);

    /**
     * A null guid matches no row, because NULL = NULL is not true in SQL. CommentsCacheImpl stores
     * "" in place of null.
     */
    @Query("SELECT * FROM CommentCacheData WHERE eventId = :eventId AND userId = :userId AND guid = :guid")
    CommentCacheData getByEventUserIdGuid(long eventId, long userId, String guid);
}
