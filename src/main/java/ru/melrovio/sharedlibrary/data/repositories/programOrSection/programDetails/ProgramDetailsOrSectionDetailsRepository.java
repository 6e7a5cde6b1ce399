package ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails;

import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepository;
import ru.melrovio.sharedlibrary.model.EventActivity;

/**
 * Репозиторий для загрузки детальной информации по активности
 * из блока Программа
 */

public interface ProgramDetailsOrSectionDetailsRepository extends BaseReferenceRepository<EventActivity> {
    /**
     * Event id of the most recent request; zero until data has been requested.
     */
    long getEventId();
}
