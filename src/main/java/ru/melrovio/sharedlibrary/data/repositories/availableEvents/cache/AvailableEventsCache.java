/*
 * Declares a per-user cache that stores and returns the list of available events, keyed by user
 * id.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache;

import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.AvailableEventDto;

public interface AvailableEventsCache {
    void saveData(List<AvailableEventDto> events, long userId);
    List<AvailableEventDto> loadData(long userId);
}
