/*
 * Persists a user's available-event list as one JSON row through the Room DAO and reads it back.
 * saveData wraps the list and user id in an AvailableEventsDto, serializes it with Gson, stamps
 * the current time and replaces any earlier row for that user. loadData fetches the row and
 * deserializes it. Both methods log and swallow every exception, so a failed save looks like
 * success to the caller and a failed load returns null.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache;

import com.google.gson.Gson;

import java.util.List;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.AvailableEventDto;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.AvailableEventsDto;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.model.AvailableEventsCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class AvailableEventsCacheImpl implements AvailableEventsCache {
    private static final String TAG = AvailableEventsCacheImpl.class.getName();

    private AvailableEventsDao dao;
    private Logger logger;
    private Gson gson;

    public AvailableEventsCacheImpl(AvailableEventsDao dao, Logger logger, Gson gson) {
        this.dao = dao;
        this.logger = logger;
        this.gson = gson;
    }

    @Override
    public void saveData(List<AvailableEventDto> list, long userId) {
        try {
            AvailableEventsCacheData cacheData = new AvailableEventsCacheData();
            AvailableEventsDto dto = new AvailableEventsDto();
            // The id goes both into the row's key column and into the JSON body.
            dto.userId = cacheData.userId = userId;
            dto.events = list;
            cacheData.json = gson.toJson(dto);
            cacheData.timestamp = new DateTime();
            dao.insertOrReplace(cacheData);
        } catch (Exception e) {
            logger.e(TAG, "saveData exception", e);
        }

    }

    @Override
    public List<AvailableEventDto> loadData(long userId) {
        try {
            AvailableEventsCacheData cache = dao.getByUserId(userId);

            // No stored row for this user, so null here means nothing is cached.
            if (cache == null) {
                return null;
            }

            AvailableEventsDto responseData = gson.fromJson(cache.json, AvailableEventsDto.class);
            return responseData.events;
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
            return null;
        }
    }
}
