/*
 * Persists QuestionOrAnswerCacheDto objects as Gson JSON rows through QuestionOrAnswerDao and
 * reads them back by event, user and guid.
 */
package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache;

import android.os.AsyncTask;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionOrAnswerCacheDto;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.model.QuestionOrAnswerCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class QuestionOrAnswerCacheImpl implements QuestionOrAnswerCache {
    public static final String TAG = QuestionOrAnswerCacheImpl.class.getName();

    private QuestionOrAnswerDao questionOrAnswerDao;
    private Gson gson;
    private Logger logger;

    public QuestionOrAnswerCacheImpl(QuestionOrAnswerDao questionOrAnswerDao, Gson gson, Logger logger) {
        this.questionOrAnswerDao = questionOrAnswerDao;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public void saveData(QuestionOrAnswerCacheDto dto) {
        // A missing user id is stored as -1; the guid is kept.
        if (dto.userId == null) {
            // The value is set on the DTO itself before serializing, so the stored JSON also
            // carries -1. Later loads must pass -1 to find the row.
            dto.userId = -1L;
        }
        QuestionOrAnswerCacheData cache = new QuestionOrAnswerCacheData();
        cache.eventId = dto.eventId;
        cache.userId = dto.userId;
        cache.guid = dto.guid;
        cache.json = gson.toJson(dto);
        // Records when the row was written. Nothing in this class reads it.
        cache.timestamp = new DateTime();

        // The insert runs on AsyncTask's background executor, so saveData returns before the row
        // is written. A loadData right after may still see the old row or none.
        AsyncTask.execute(() -> questionOrAnswerDao.insertOrReplace(cache));
    }

    @Override
    public QuestionOrAnswerCacheDto loadData(long eventId, long userId, String guid) {
        try {
            // Runs on the calling thread. A database or JSON parsing error is logged and returns
            // null, the same result as a missing row.
            QuestionOrAnswerCacheData data = questionOrAnswerDao.getByEventUserIdGuidId(eventId, userId, guid);
            return data == null ? null : gson.fromJson(data.json, QuestionOrAnswerCacheDto.class);
        }
        catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }
}
