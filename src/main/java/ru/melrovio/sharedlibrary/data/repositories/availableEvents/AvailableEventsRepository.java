/*
 * A repository interface for the list of available events, adding no members to
 * BaseEventRepository.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;

public interface AvailableEventsRepository extends BaseEventRepository<List<AvailableEventInfo>> {
}
