/*
 * Room access to ChatDialogCacheData rows: an insert that overwrites any row with the same
 * (eventId, userId, chatId) key, and a lookup that returns that single row or null.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.chatDialog.model.ChatDialogCacheData;

@Dao
public interface ChatDialogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(ChatDialogCacheData chatDialogCacheData);

    @Query("SELECT * FROM ChatDialogCacheData WHERE eventId = :eventId AND userId = :userId AND chatId = :chatId")
    ChatDialogCacheData getByEventUserIdChatId(final long eventId, final long userId, final String chatId);
}
