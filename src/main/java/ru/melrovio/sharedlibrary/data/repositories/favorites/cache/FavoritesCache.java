/*
 * Contract for saving and reading one favorites sync result per event and user pair.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.cache;

import ru.melrovio.sharedlibrary.api.model.response.FavoritesSyncResultDto;

public interface FavoritesCache {
    void saveFavorites(FavoritesSyncResultDto dto, long eventId, long userId);

    FavoritesSyncResultDto loadFavorites(long eventId, long userId);
}
