/*
 * Declares synchronous per-event storage for server DTOs: loads return the DTO directly rather
 * than an Observable, and DTO saves take the bare DTO rather than a ResponseObject wrapper. Most
 * methods are keyed by eventId. Where a single item is addressed, its own id comes before eventId.
 * Activities are read in several shapes: for the main screen, by activity id, by section, or all
 * at once.
 */
package ru.melrovio.sharedlibrary.data.repositories.events.cache;

import android.graphics.drawable.Drawable;

import ru.melrovio.sharedlibrary.api.model.response.CustomPageDto;
import ru.melrovio.sharedlibrary.api.model.response.EventDto;
import ru.melrovio.sharedlibrary.api.model.response.EventMenuItemDto;
import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestListDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;

public interface EventCache {

    EventDto loadData(long EventId);

    /**
     * This save takes no id argument, unlike every other save here, so nothing outside the
     * EventDto identifies the event.
     */
    void saveData(EventDto data);

    /**
     * The order is (participantId, eventId), the reverse of
     * EventRepository.loadParticipantFromCache, so check which long goes where when bridging the
     * two.
     */
    ParticipantGeneralDto loadParticipant(long participantId, long eventId);

    ParticipantGroupDto[] loadParticipants(long eventId);

    EventMenuItemDto[] loadMainMenu(long eventId);

    HighLightDto[] loadHighlights(long eventId);

    ActivityGeneralDto[] loadMainScreenActivities(long eventId);

    ActivityGeneralDto loadActivity(long activityId, long eventId);

    ActivityGeneralDto[] loadActivities(long eventId);

    ActivityGeneralDto[] loadActivitiesSections(long sectionId, long eventId);

    SectionsDto[] loadSections(long eventId);

    /**
     * Looks up a SectionsDto by activityId, not sectionId, even though loadActivitiesSections
     * takes a sectionId.
     */
    SectionsDto loadSection(long activityId, long eventId);

    void saveParticipantsData(ParticipantGroupDto[] data, long eventId);

    void saveMainMenu(EventMenuItemDto[] data, long eventId);

    void saveHighlights(HighLightDto[] data, long eventId);

    void saveMainScreenActivities(ActivityGeneralDto[] data, long eventId);

    void saveActivitiesData(ActivityGeneralDto[] data, long eventId);

    void saveSectionsData(SectionsDto[] data, long eventId);

    GenericListDto loadGenericItemData(long itemId, long eventId);

    GenericDto loadGenericData(long Id, long eventId);

    CustomPageDto loadCustomPageInfo(long Id, long eventId);

    void saveCustomPageInfo(CustomPageDto data, long Id, long eventId);

    void saveGenericData(GenericDto data, long Id, long eventId);

    void saveImage(long eventId, Drawable drawable, String url);

    void saveRoadData(LocationMapDto[] data, long eventId);

    LocationMapDto[] loadRoadData(long eventId);

    MeetingRequestListDto loadRequests(long eventId);

    void saveRequestList(MeetingRequestListDto data, long eventId);
}
