/*
 * Declares the event data layer on top of BaseEventRepository<Event>: network calls, cache reads
 * and writes, and DTO-to-model converters, mostly scoped by eventId. Network methods return
 * Observable<ResponseObject<T>>, so callers see the response wrapper, while cache loaders return
 * Observable<T> with the bare DTO. Each cache save takes the same ResponseObject wrapper that the
 * matching request emits, so a response can go straight to the cache without unwrapping.
 * Command-style sends return Completable, which signals only completion or error and carries no
 * payload.
 */
package ru.melrovio.sharedlibrary.data.repositories.events;

import android.graphics.drawable.Drawable;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import ru.melrovio.sharedlibrary.api.model.request.MeetingRequestAddData;
import ru.melrovio.sharedlibrary.api.model.response.CustomPageDto;
import ru.melrovio.sharedlibrary.api.model.response.EventMenuItemDto;
import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestListDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantStatusDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.Generic;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.model.RequestItem;

public interface EventRepository extends BaseEventRepository<Event> {

    List<ParticipantGroup> convertFromServerModel(ParticipantGroupDto[] data);

    List<ParticipantGroup> convertServerModelParticipantForFavorites(ParticipantGroupDto[] data);

    GenericList convertFromServerModelGenericItem(GenericListDto data);

    Generic convertFromServerModelGeneric(GenericDto data);

    Participant convertOneParticipant(ParticipantDto participantDto);

    List<Participant> convertParticipants(ParticipantDto[] participantDtos);

    /**
     * Unlike convertParticipants, this also takes a List<Long> of favorites, so the same DTO array
     * can yield a different list here.
     */
    List<Participant> filterParticipants(ParticipantDto[] participantDtos, List<Long> favorites);

    /**
     * Returns nested RequestItem lists built from one MeetingRequestListDto, rather than a single
     * flat list.
     */
    List<List<RequestItem>> convertData(MeetingRequestListDto serverData);

    /**
     * typeRequest is an untyped int, so this signature puts no limit on which values callers may
     * pass.
     */
    RequestItem convertMeetingDetails(MeetingRequestDto meeting, int typeRequest);

    Observable<CustomPageDto> loadCustomInfoFromCache(long userId, long eventId);

    void saveCustomInfoToCache(ResponseObject<CustomPageDto> data, long userId, long eventId);

    Observable<ParticipantGroupDto[]> loadParticipantsFromCache(long eventId);

    void saveParticipantsToCache(ResponseObject<ParticipantGroupDto[]> data, long eventId);

    /**
     * Argument order here is (eventId, userId), the reverse of requestParticipantData below, and
     * swapping two longs compiles without warning, so check call sites.
     */
    Observable<ParticipantGeneralDto> loadParticipantFromCache(long eventId, long userId);

    Observable<EventMenuItemDto[]> loadMainMenuFromCache(long eventId);

    Observable<HighLightDto[]> loadHighlightsFromCache(long eventId);

    Observable<LocationMapDto[]> loadRoadDataFromCache(long eventId);

    void saveRoadDatatoCache(ResponseObject<LocationMapDto[]> data, long eventId);

    Observable<ResponseObject<LocationMapDto[]>> requestRoadData(long eventId);

    Observable<ResponseObject<CustomPageDto>> requestCustomPageInfo(long userId, long eventId);

    Observable<ResponseObject<GenericDto>> requestGenericData(long userId, long eventId);

    /**
     * Keyed by itemId rather than eventId, unlike the neighbouring request methods.
     */
    Observable<ResponseObject<GenericListDto>> requestGenericItem(long userId, long itemId);

    Observable<ResponseObject<ParticipantGeneralDto>> requestParticipantData(long userId, long eventId);

    Observable<ResponseObject<ParticipantGroupDto[]>> requestParticipantsData(long eventId);

    Observable<ResponseObject<EventMenuItemDto[]>> getMainMenuItems(long eventId);

    Observable<ResponseObject<HighLightDto[]>> getHighLights(long eventId);

    Observable<ResponseObject<ActivityGeneralDto[]>> getMainScreenActivities(long eventId);

    Observable<ActivityGeneralDto[]> loadMainScreenActivitiesFromCache(long eventId);

    void saveMainScreenActivitiesToCache(ResponseObject<ActivityGeneralDto[]> data, long eventId);

    void saveHighlightsToCache(ResponseObject<HighLightDto[]> data, long eventId);

    void saveMainMenuToCache(ResponseObject<EventMenuItemDto[]> data, long eventId);

    void saveGenericToCache(ResponseObject<GenericDto> data, long userId, long eventId);

    /**
     * The second long is named Id here but eventId in saveGenericToCache, and the compiler cannot
     * tell them apart, so pass values in the order each signature lists.
     */
    Observable<GenericDto> loadGenericFromCache(long userId, long Id);

    /**
     * Takes an already loaded Drawable together with its url, unlike the other saves, which take
     * server response wrappers.
     */
    void saveImage(long eventId, Drawable drawable, String url);

    Observable<List<Long>> requestCacheDataForEvent(long eventId);



    Observable<ResponseObject<MeetingRequestListDto>> getRequestList(long eventId);

    Observable<ResponseObject<MeetingRequestDto>> getMeetingDetailsRequest(long eventId, long requestId);

    /**
     * The accept, refuse and delete calls return a raw ResponseObject with no type argument, so
     * callers get no typed payload back.
     */
    Observable<ResponseObject> acceptedMeetingDetailsRequest(long eventId, long requestId);

    Observable<ResponseObject> refuseMeetingDetailsRequest(long eventId, long requestId);

    Observable<ResponseObject> deleteMeetingDetailsRequest(long eventId, long requestId);

    void saveRequestList(ResponseObject<MeetingRequestListDto> data, long eventId);

    Completable sendEditParticipantRequest(long eventId, ParticipantDto participant);

    Completable sendAddParticipantRequest(long eventId, ParticipantDto participant);

    Observable<ResponseObject<ParticipantStatusDto>> requestStatusParticipant(long eventId, long participantId);


    /**
     * Takes a MeetingRequestAddData request model rather than a DTO from the response package.
     */
    Completable sendMeetingAddRequest(long eventId, MeetingRequestAddData addData);
}
