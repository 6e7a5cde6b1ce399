/*
 * Stores news DTOs as Gson JSON in NewsCacheData rows through NewsDao, keyed by event id and user
 * id. Saving stamps the row with the current time and writes it with the DAO's replace-on-conflict
 * insert. Loading parses the stored JSON back, and any failure is logged and turned into null.
 */
package ru.melrovio.sharedlibrary.data.repositories.news.cache;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.NewsDto;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;
import ru.melrovio.sharedlibrary.data.repositories.news.model.NewsCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class NewsCacheImpl implements NewsCache {

    private NewsDao newsDao;
    private Gson gson;
    private Logger logger;
    private static final String TAG = NewsCacheImpl.class.getName();

    public NewsCacheImpl(NewsDao newsDao, Gson gson, Logger logger) {
        this.newsDao = newsDao;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public void saveData(NewsDto dto) {

        // A null userId becomes -1, the key NewsRepositoryImpl falls back to. It is also written
        // into the DTO itself, so the serialized JSON carries -1 as well.
        if (dto.userId == null) dto.userId = (long) -1;

        NewsCacheData data = new NewsCacheData();
        data.eventId = dto.eventId;
        data.userId = dto.userId;
        data.json = gson.toJson(dto);
        data.timestamp = new DateTime();

        newsDao.insertOrReplace(data);
    }

    @Override
    public NewsDto loadData(long eventId, long userId) {
        try {
            NewsCacheData data = newsDao.getByEventUserId(eventId, userId);

            if (data == null) return null;
            NewsDto dto = gson.fromJson(data.json, NewsDto.class);
            return dto;
        } catch (Exception ex) {
            logger.e(TAG, "loadData exception", ex);
            return null;
        }
    }
}
