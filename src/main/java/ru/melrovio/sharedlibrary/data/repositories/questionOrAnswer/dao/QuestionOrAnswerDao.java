/*
 * Room DAO for the question cache table. insertOrReplace writes a row and replaces one that
 * conflicts on its key. getByEventUserIdGuidId returns the row matching event id, user id and guid
 * together, or null.
 */
package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.model.QuestionOrAnswerCacheData;

@Dao
public interface QuestionOrAnswerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(QuestionOrAnswerCacheData data);
    @Query("SELECT * FROM QuestionOrAnswerCacheData WHERE eventId = (:eventId) AND userId = (:userId) AND guid = (:guid)")
    QuestionOrAnswerCacheData getByEventUserIdGuidId(long eventId, long userId, String guid);
}
