/*
 * Repository contract for loading a list of ScheduleItem values, with access to the current event
 * id and a listener for section program requests.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepository;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.RequestProgramSectionListener;
import ru.melrovio.sharedlibrary.model.ScheduleItem;

public interface ProgramOrSectionRepository extends BaseReferenceRepository<List<ScheduleItem>> {

    long getEventId();

    void setSectionListener(RequestProgramSectionListener sectionListener);
}
