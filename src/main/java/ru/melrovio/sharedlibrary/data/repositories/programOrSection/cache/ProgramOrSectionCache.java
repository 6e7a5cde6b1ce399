/*
 * Declares storage for an event's program, its section list and single activities, each looked up
 * by event and user. In the implementation here, loadActivity must run before saveActivity, and
 * needUpdateCache reports the outcome of the latest loadActivity that found nothing.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache;

import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ProgramDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;

public interface ProgramOrSectionCache {

    void saveDataActivities(ProgramDto data, long eventId);

    ProgramDto loadDataActivities(long eventId, long userId);

    void saveDataSections(SectionsDto[] data, long eventId, long userId);

    SectionsDto[] loadDataSections(long eventId, long userId);

    boolean saveActivity(ActivityGeneralDto activityGeneralDto, long eventId, long userId, Integer sectionId);

    ActivityGeneralDto loadActivity(long eventId, long userId, long activityId, Integer sectionId);

    void saveDataOneSection(SectionsDto data, long eventId, long userId);

    Boolean needUpdateCache();


}
