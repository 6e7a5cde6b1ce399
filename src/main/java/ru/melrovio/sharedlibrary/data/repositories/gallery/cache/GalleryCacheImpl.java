/*
 * Stores gallery DTOs through the DAO as JSON rows keyed by event and user id, with the time of
 * saving. saveData replaces a missing user id with -1, so gallery data saved without a user gets a
 * fixed key. loadData returns null when no row matches; otherwise it parses the stored JSON back
 * into a GalleryDto.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery.cache;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.GalleryDto;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;
import ru.melrovio.sharedlibrary.data.repositories.gallery.model.GalleryCacheData;

public class GalleryCacheImpl implements GalleryCache {
    private static final String TAG = GalleryCacheImpl.class.getName();

    private GalleryDao galleryDao;
    private Gson gson;

    public GalleryCacheImpl(GalleryDao galleryDao, Gson gson) {
        this.galleryDao = galleryDao;
        this.gson = gson;
    }

    @Override
    public void saveData(GalleryDto data) {
        // The passed DTO itself is changed, so the serialized JSON also carries -1 as its user id.
        if (data.userId == null)
            data.userId = -1L;

        GalleryCacheData galleryCacheData = new GalleryCacheData();
        galleryCacheData.eventId = data.eventId;
        galleryCacheData.userId = data.userId;
        galleryCacheData.json = gson.toJson(data);
        galleryCacheData.timestamp = new DateTime();

        galleryDao.insertOrReplace(galleryCacheData);
    }

    @Override
    public GalleryDto loadData(long eventId, long userId) {
        GalleryCacheData data = galleryDao.getByEventUserId(eventId, userId);

        if (data == null)
            return null;

        GalleryDto model = gson.fromJson(data.json, GalleryDto.class);

        return model;
    }
}
