/*
 * Stores a favorites sync result as a JSON string in a database row keyed by event and user, and
 * turns it back into an object on read. Both methods catch any exception and log it. A failed save
 * is therefore silent, and a failed load returns null, the same as a missing row.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.cache;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.FavoritesSyncResultDto;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class FavoritesCacheImpl implements FavoritesCache {
    private static final String TAG = FavoritesCacheImpl.class.getName();

    private Logger logger;
    private Gson gson;
    private FavoritesDao favoritesDao;

    public FavoritesCacheImpl(FavoritesDao favoritesDao, Logger logger, Gson gson) {
        this.favoritesDao = favoritesDao;
        this.logger = logger;
        this.gson = gson;
    }

    @Override
    public void saveFavorites(FavoritesSyncResultDto dto, long eventId, long userId) {
        try {
            FavoritesCacheData model = new FavoritesCacheData();
            model.eventId = eventId;
            model.userId = userId;
            model.json = gson.toJson(dto);
            // The stored timestamp is the moment of saving, not a value taken from the dto, so
            // saving again for the same pair refreshes it.
            model.timestamp = new DateTime();
            favoritesDao.insertOrReplace(model);
        } catch (Exception e) {
            logger.e(TAG, "saveFavorites exception", e);
        }
    }

    @Override
    public FavoritesSyncResultDto loadFavorites(long eventId, long userId) {
        try {
            FavoritesCacheData cached = favoritesDao.getByEventUserId(eventId, userId);
            if (cached == null) {
                return null;
            } else {
                // A row whose json column is null makes Gson return null, so the caller cannot
                // tell it apart from a missing row.
                return gson.fromJson(cached.json, FavoritesSyncResultDto.class);
            }
        } catch (Exception e) {
            logger.e(TAG, "loadFavorites exception", e);
            return null;
        }
    }
}
