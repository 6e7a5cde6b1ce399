/*
 * Loads and saves cached gallery data keyed by event and user id.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery.cache;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.GalleryDto;

public interface GalleryCache {
    GalleryDto loadData(long eventId, long userId);
    void saveData(GalleryDto data);
}
