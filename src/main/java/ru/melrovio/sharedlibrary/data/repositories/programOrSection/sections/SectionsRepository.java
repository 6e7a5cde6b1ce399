package ru.melrovio.sharedlibrary.data.repositories.programOrSection.sections;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.Sections;

/**
 * Repository of section groups for an event; adds a lookup of a section's description from the
 * locally cached data.
 */
public interface SectionsRepository extends BaseEventRepository<List<Sections>> {
    /**
     * Получение описания секции/Доклада по ее id (если описания нет — её название)
     * @param sectionOrReportId
     */
    String getDescriptionById(long sectionOrReportId);
}
