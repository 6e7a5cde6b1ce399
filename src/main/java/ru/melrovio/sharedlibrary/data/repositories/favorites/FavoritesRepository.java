/*
 * Declares the favorites repository as a base event repository for EventFavorites, with no members
 * of its own.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites;

import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.EventFavorites;

public interface FavoritesRepository extends BaseEventRepository<EventFavorites> {


}
