/*
 * Serves event data to the app by combining an HTTP API service with a local EventCache, and
 * converts the API's transfer objects into domain models. Most read methods share one shape. An
 * Observable.create block subscribes on the io scheduler to a cache read and to the matching API
 * call, then emits a ResponseObject for any cached value and for any network response that carries
 * data. Several of these methods write that response back to the cache first. Write operations
 * such as adding or editing a participant chain two API calls and report the outcome through a
 * Completable observed on the Android main thread. The rest are mappers from DTO arrays to
 * Participant, ParticipantGroup, EventActivity and RequestItem lists; several of them use
 * attributes of type 2 as a position and type 1 as a description.
 */
package ru.melrovio.sharedlibrary.data.repositories.events;

import android.graphics.drawable.Drawable;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.request.MeetingRequestAddData;
import ru.melrovio.sharedlibrary.api.model.request.UserEditAttributeData;
import ru.melrovio.sharedlibrary.api.model.request.UserEditData;
import ru.melrovio.sharedlibrary.api.model.response.CustomPageDto;
import ru.melrovio.sharedlibrary.api.model.response.EventDto;
import ru.melrovio.sharedlibrary.api.model.response.EventMenuItemDto;
import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.UserAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestDto;
import ru.melrovio.sharedlibrary.api.model.response.meetingDto.MeetingRequestListDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantStatusDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.cache.EventCache;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.Generic;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantAttribute;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.model.RequestItem;
import ru.melrovio.sharedlibrary.model.Sections;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

/**
 * Event repository on top of BaseEventRepositoryImpl, with Event as the domain type and EventDto
 * as the wire type. The protected overrides supply the fetch, cache and convert steps for the
 * event itself, and the public methods handle its sub-resources such as participants, generic
 * pages, menus and meeting requests.
 */
public class EventRepositoryImpl extends BaseEventRepositoryImpl<Event, EventDto> implements EventRepository {

    private final static String RESENT_EVENTS_KEY = "RESENT_EVENTS_KEY";
    private ApiService apiService;
    /**
     * Backing store for every cached read and write in this class; fromCache, the save methods and
     * saveImage all go through it.
     */
    private EventCache cache;
    /**
     * Only sendEditParticipantRequest and requestGenericData add their inner subscriptions to this
     * container; the other methods keep no handle to theirs.
     */
    private CompositeDisposable disposables;
    private String NO_INTERNET="666";

    public EventRepositoryImpl(ApiService apiService, EventCache cache,
                               Logger logger, AuthorizationService authService, AppSettingsService settingsService) {
        super(logger, authService, settingsService);
        this.apiService = apiService;
        this.cache = cache;
        // Created once per repository instance, so every disposable added later accumulates in
        // this single container.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Fetches the event by its custom string identifier; the numeric id argument plays no part in
     * this request.
     */
    @Override
    protected Observable<ResponseObject<EventDto>> requestData(String customEventId, long id) {
        return apiService.getEvent(customEventId);
    }

    /**
     * Stores the event body first and then records its numeric id as the current event in the
     * authorization service. response.data must be non-null, since both steps dereference it.
     */
    @Override
    protected void saveToCache(ResponseObject<EventDto> response) {
        cache.saveData(response.data);
        authService.setEventId(response.data.id);
    }

    /**
     * Cache lookup keyed by the numeric event id; what comes back for an unknown id is decided by
     * EventCache.
     */
    @Override
    protected EventDto loadFromCache(long id) {
        return cache.loadData(id);
    }

    /**
     * Emits what the cache read returns; a missing entry emits nothing, so a subscriber sees no
     * value rather than null. Like the other cache reads, the stream never completes.
     */
    private static <T> Observable<T> fromCache(Callable<T> read) {
        return Observable.create(e -> {
            T data = read.call();
            if(data != null) e.onNext(data);
        });
    }


    /**
     * Cached participant groups for the event, read by requestParticipantsData as its first
     * emission.
     */
    @Override
    public Observable<ParticipantGroupDto[]> loadParticipantsFromCache(long eventId) {
        return fromCache(() -> cache.loadParticipants(eventId));
    }

    /**
     * Cached detail for one participant, read by requestParticipantData before the network copy
     * arrives.
     */
    @Override
    public Observable<ParticipantGeneralDto> loadParticipantFromCache(long eventId, long participantId) {
        return fromCache(() -> cache.loadParticipant(eventId, participantId));
    }

    /**
     * Returns null for a null DTO instead of delegating; otherwise a new ApiToDomainModelConverter
     * is built for this call and maps the event.
     */
    @Override
    protected Event convertFromServerModel(EventDto andyDto) {
        if(andyDto == null)
            return null;
        return new ApiToDomainModelConverter().convertEvent(andyDto);
    }

    /**
     * Builds favorite-view groups straight from the participant entries of each group, without
     * going through convertOneParticipant. Unlike that method, the person branch here fills the
     * description whenever a type-1 attribute exists, whatever the participant's activities.
     */
    @Override
    public List<ParticipantGroup> convertServerModelParticipantForFavorites(ParticipantGroupDto[] dto) {
        return Stream.of(dto).map(x -> {
            ParticipantGroup participantGroup = new ParticipantGroup();
            List<ParticipantGeneral> participantsGeneral = Stream.of(x.participants).map(y -> {
                ParticipantGeneral general = new ParticipantGeneral();
                Participant participant = new Participant();
                // A null entry still produces a ParticipantGeneral, just with no participant set,
                // so the output list keeps the input's length and order.
                if (y != null) {
                    participant.setId(y.id);
                    participant.setGuid(y.guid);
                    participant.setImageId(y.imageId);
                    // Kind 2 marks a company entry: the name is used as the full name, and the
                    // eventStatus value is stored as the position.
                    if(y.kind == 2){
                        participant.setCompanyId(y.companyId);
                        participant.setCompany(true);
                        participant.setFullName(y.name);
                        participant.setDescription(y.description);
                        participant.setPhone(y.phoneNumber);
                        participant.setWebsite(y.website);
                        participant.setPosition(y.eventStatus);
                        participant.setBackgroundColor(y.backgroundColor);
                    }else {
                        participant.setCompany(false);
                        // People get surname, name and patronymic joined by single spaces, e.g.
                        // parts A, B and C give "A B C"; Java string concatenation writes a null
                        // part as the text null.
                        participant.setFullName(y.surname + " " + y.name + " " + y.patronymic);
                        // Only the first attribute of type 2 becomes the position; later ones of
                        // the same type are ignored, and with none the position stays unset.
                        List<PartAttributesValueDto> position = Stream.of(y.attributes).filter(z -> z.attributeType == 2).toList();
                        if (!position.isEmpty())
                            participant.setPosition(position.get(0).value);
                        List<PartAttributesValueDto> description = Stream.of(y.attributes).filter(z -> z.attributeType == 1).toList();
                        if (!description.isEmpty())
                            participant.setDescription(description.get(0).value);
                    }
                    general.setParticipant(participant);
                }
                return general;
            }).toList();
            // Status and activity status are copied unchanged from the group DTO; only the
            // participant entries are rebuilt.
            participantGroup.setParticipants(participantsGeneral);
            participantGroup.setActivityStatus(x.activityStatus);
            participantGroup.setStatus(x.status);
            return participantGroup;
        }).toList();
    }

    /**
     * Converts each group by unwrapping the participantDto of every entry and handing it to
     * convertOneParticipant. The three-argument ParticipantGroup constructor then takes status,
     * activity status and the mapped list.
     */
    @Override
    public List<ParticipantGroup> convertFromServerModel(ParticipantGroupDto[] andyDto) {
        return Stream.of(andyDto).map(x -> {
            List<ParticipantGeneral> participantsGeneral = Stream.of(x.participants).map(b -> {
                ParticipantGeneral general = new ParticipantGeneral();
                // Each entry wraps its participant in a nested participantDto field. A null one
                // still yields a ParticipantGeneral, because convertOneParticipant returns an
                // empty Participant for it.
                ParticipantDto pp = b.participantDto;
                Participant participants = convertOneParticipant(pp);
                general.setParticipant(participants);
                return general;
            }).toList();
            ParticipantGroup participant = new ParticipantGroup(x.status, x.activityStatus, participantsGeneral);
            return participant;
        }).toList();
    }

    /**
     * Maps one participant DTO. A null DTO yields an empty Participant rather than null, so the
     * result can always be set on a ParticipantGeneral.
     */
    @Override
    public Participant convertOneParticipant(ParticipantDto pDto){
        Participant participant = new Participant();
        if (pDto != null) {
            participant.setId(pDto.id);
            participant.setGuid(pDto.guid);
            participant.setImageId(pDto.imageId);
            // Company branch, with the same field mapping as
            // convertServerModelParticipantForFavorites: the name as full name and the eventStatus
            // value as the position.
            if(pDto.kind == 2){
                participant.setCompanyId(pDto.companyId);
                participant.setCompany(true);
                participant.setFullName(pDto.name);
                participant.setDescription(pDto.description);
                participant.setPhone(pDto.phoneNumber);
                participant.setWebsite(pDto.website);
                participant.setPosition(pDto.eventStatus);
                participant.setBackgroundColor(pDto.backgroundColor);
            }else {
                participant.setCompany(false);
                participant.setFullName(pDto.surname + " " + pDto.name + " " + pDto.patronymic);
                List<PartAttributesValueDto> position = Stream.of(pDto.attributes).filter(z -> z.attributeType == 2).toList();
                if (!position.isEmpty())
                    participant.setPosition(position.get(0).value);
                // For a person, the type-1 description is filled only when the DTO lists at least
                // one activity. With null or empty activities the description stays unset, even if
                // the attribute exists.
                if(pDto.activities != null && pDto.activities.size() != 0) {
                    List<PartAttributesValueDto> description = Stream.of(pDto.attributes).filter(z -> z.attributeType == 1).toList();
                    if (!description.isEmpty())
                        participant.setDescription(description.get(0).value);
                }
            }
        }
        return participant;
    }


    /**
     * Keeps only people (kind 1) whose id appears in favorite. E.g. ids 3, 5 and 8 with kinds 1, 1
     * and 2 and favorite [5, 8] give just participant 5: 3 is not a favorite and 8 is not kind 1.
     * Unlike convertParticipants, it does not copy the background color.
     */
    @Override
    public List<Participant> filterParticipants(ParticipantDto[] andyDto, List<Long> favorite) {
        // The mapped stream is copied into an ArrayList created by this call, and that list is
        // what the caller receives.
        List<Participant> participants = new ArrayList<>();
        participants.addAll(Stream.of(andyDto).filter(b -> favorite.contains(b.id) && b.kind == 1).map(x -> {
            Participant participant = new Participant();
            participant.setId(x.id);
            participant.setCompany(false);
            participant.setFullName(x.surname + " " + x.name + " " + x.patronymic);
            participant.setGuid(x.guid);
            participant.setImageId(x.imageId);
            List<PartAttributesValueDto> position = Stream.of(x.attributes).filter(y -> y.attributeType == 2).toList();
            if (!position.isEmpty())
                participant.setPosition(position.get(0).value);
            List<PartAttributesValueDto> description = Stream.of(x.attributes).filter(y -> y.attributeType == 1).toList();
            if (!description.isEmpty())
                participant.setDescription(description.get(0).value);
            return participant;
        }).toList());
        return participants;
    }

    /**
     * Maps every DTO as a person, whatever its kind, and keeps the background color; a null array
     * gives an empty list.
     */
    @Override
    public List<Participant> convertParticipants(ParticipantDto[] andyDto) {
        if(andyDto == null){
            return new ArrayList<>();
        }
        List<Participant> participants = Stream.of(andyDto).map(x -> {
            Participant participant = new Participant();
            participant.setId(x.id);
            participant.setCompany(false);
            participant.setFullName(x.surname + " " + x.name + " " + x.patronymic);
            participant.setGuid(x.guid);
            participant.setImageId(x.imageId);
            participant.setBackgroundColor(x.backgroundColor);
            List<PartAttributesValueDto> position = Stream.of(x.attributes).filter(y -> y.attributeType == 2).toList();
            if (!position.isEmpty())
                participant.setPosition(position.get(0).value);
            List<PartAttributesValueDto> description = Stream.of(x.attributes).filter(y -> y.attributeType == 1).toList();
            if (!description.isEmpty())
                participant.setDescription(description.get(0).value);
            return participant;
        }).toList();
        return participants;
    }

    /**
     * Cache-then-network read of the event's participant groups. Both subscriptions run
     * independently on the io scheduler, so a subscriber may get up to two ResponseObjects, and
     * this code does not fix the order in which they arrive. A network error ends the stream with
     * onError; otherwise the stream never completes.
     */
    @Override
    public Observable<ResponseObject<ParticipantGroupDto[]>> requestParticipantsData(long id) {
        return Observable.create(observer -> {
            loadParticipantsFromCache(id)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        // Wraps the bare cached array in a ResponseObject marked successful, so
                        // subscribers handle it the same way as a server reply; the other
                        // cache-then-network methods do the same.
                        if(cachedData != null) {
                            ResponseObject<ParticipantGroupDto[]> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            observer.onNext(response);
                        }
                    });

            // The network call is subscribed whether or not the cache held anything, so a cached
            // value never suppresses the fresh fetch.
            apiService.getParticipantGroups(id)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                // Responses with null data are dropped. A usable one is written to
                                // the cache before it is emitted, so a cache read started after
                                // this point sees it.
                                if(response != null && response.data != null) {
                                    saveParticipantsToCache(response, id);
                                    observer.onNext(response);
                                }
                            },
                            error -> observer.onError(error)
                    );
        });
    }

    /**
     * Same cache-then-network shape as requestParticipantsData, but the network result is only
     * emitted; this method never writes to the cache.
     */
    @Override
    public Observable<ResponseObject<ParticipantGeneralDto>> requestParticipantData(long eventId, long participantId) {
        return Observable.create(observer -> {
            loadParticipantFromCache(eventId, participantId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<ParticipantGeneralDto> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            observer.onNext(response);
                        }
                    });

            apiService.getParticipant(eventId,participantId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    observer.onNext(response);
                                }
                            },
                            error -> observer.onError(error)
                    );
        });
    }

    /**
     * Network only: emits the status response when both it and its data are non-null, and
     * otherwise emits nothing.
     */
    @Override
    public Observable<ResponseObject<ParticipantStatusDto>> requestStatusParticipant(long eventId, long participantId) {
        return Observable.create(observer -> {
            apiService.getParticipantStatus(eventId, participantId).subscribeOn(Schedulers.io())
                    .subscribe(response ->{
                                if(response != null && response.data != null) {
                                    observer.onNext(response);
                                }
                            });
        });
    }


    /**
     * Stores only the body of the response under the event id; the success flag and the rest of
     * the ResponseObject are not kept.
     */
    @Override
    public void saveParticipantsToCache(ResponseObject<ParticipantGroupDto[]> composeParticipants, long event) {
        cache.saveParticipantsData(composeParticipants.data, event);
    }

    /**
     * Adding a participant takes two calls in order. First come the event's possible attributes,
     * whose ids convertUserEdit needs, then addParticipant with the built data. The Completable
     * completes only when the second response has success set; every other outcome, including a
     * missing attribute list or a failed first call, ends in onError.
     */
    @Override
    public Completable sendAddParticipantRequest(long eventId, ParticipantDto newParticipant) {

        return Completable.create(observer -> {
                  apiService.getPossibleAttributes(eventId).subscribeOn(Schedulers.io())
                          .subscribe(response -> {
                              if(response != null && response.data != null) {
                                  UserEditData data = convertUserEdit(newParticipant, response.data);
                                  // The add call is observed on the Android main thread, so its
                                  // completion or error reaches the subscriber there; an error
                                  // from the first call is not moved to that thread.
                                  apiService.addParticipant(eventId, data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                          subscribe(r -> {
                                                      if (r != null && r.success) {
                                                          observer.onComplete();
                                                      }else{
                                                          observer.onError(null);
                                                      }
                                                  },
                                                  e -> {
                                                      logger.e(TAG, "<-- api: sendMeetingAddRequest ERROR", e);
                                                      observer.onError(e);
                                                  });
                              }else {
                                  logger.e(TAG, "<-- api: sendMeetingAddRequest ERROR");
                                  observer.onError(null);
                              }
                          }, err -> observer.onError(err));
        });
    }

    /**
     * Same two-step flow as sendAddParticipantRequest, but it calls editParticipant with the
     * participant's own id, and the outer subscription is kept in disposables.
     */
    @Override
    public Completable sendEditParticipantRequest(long eventId, ParticipantDto participant) {

        return Completable.create(em -> {
            disposables.add(apiService.getPossibleAttributes(eventId).subscribeOn(Schedulers.io()).subscribe(response -> {
                if (response != null && response.data != null) {
                    UserEditData data = convertUserEdit(participant, response.data);
                    apiService.editParticipant(eventId, participant.id, data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(r -> {
                                        if (r != null && r.success) {
                                            em.onComplete();
                                        } else {
                                            em.onError(null);
                                        }
                                    },
                                    e -> {
                                        logger.e(TAG, "<-- api: sendMeetingAddRequest ERROR", e);
                                        em.onError(e);
                                    });
                } else {
                    logger.e(TAG, "<-- api: sendMeetingAddRequest ERROR");
                    em.onError(null);
                }
            }));
        });
    }

    /**
     * Builds the request body from the participant's names, company id and image id, mapping each
     * attribute to its id and value. An attribute's id is then replaced by the id of the first
     * possible attribute of the same type, compared with equals. E.g. an attribute of type 2 with
     * id 10, against a possible attribute of type 2 with id 55, is sent as 55; with no type match
     * it keeps 10.
     */
    private UserEditData convertUserEdit(ParticipantDto participant, UserAttributesValueDto[] possibleAttribute) {
        UserEditData userEdit = new UserEditData(participant.name,participant.surname, participant.patronymic);
        userEdit.attributes = Stream.of(participant.attributes).map(a ->{
            UserEditAttributeData data = new UserEditAttributeData(a.attributeId,a.value);
            List<UserAttributesValueDto> typeCurrent = Stream.of(possibleAttribute).filter(t -> t.attributeType.equals(a.attributeType)).toList();
            if(!typeCurrent.isEmpty())
                data.attributeId = typeCurrent.get(0).attributeId;
            return data;
        }).toList();
        userEdit.companyId = participant.companyId;
        userEdit.imageId = participant.imageId;
        return userEdit;
    }

    /**
     * Turns a section DTO into Sections, mapping each nested activity to an EventActivity. A
     * type-2 attribute fills the position and a type-1 attribute the full description, first match
     * only; id, name and short description come straight from the activity.
     */
    public Sections convertSectionFromServerModel(SectionsDto sectionsDto) {
        List<EventActivity> activities = Stream.of(sectionsDto.activitiesSectionsDto).map(y ->{
            EventActivity eventActivity = new EventActivity();
            eventActivity.setId(y.activity.id);
            eventActivity.setName(y.activity.name);
            eventActivity.setShortDescription(y.activity.shortDescription);
            List<PartAttributesValueDto> position = Stream.of(y.activity.attributes).filter(p -> p.attributeType == 2).toList();
            if (!position.isEmpty())
                eventActivity.setPosition(position.get(0).value);
            List<PartAttributesValueDto> description = Stream.of(y.activity.attributes).filter(f -> f.attributeType == 1).toList();
            if (!description.isEmpty())
                eventActivity.setFullDescription(description.get(0).value);
            return eventActivity;
        }).toList();

        Sections sections = new Sections(sectionsDto.id,sectionsDto.name,sectionsDto.description,activities);
        return sections;
    }


    /**
     * Same cache-then-network pattern for a generic page, except that both inner subscriptions are
     * added to disposables. The network body is cached under the event and generic ids before it
     * is emitted.
     */
    @Override
    public Observable<ResponseObject<GenericDto>> requestGenericData(long eventId, long genericId) {
        return Observable.create(e -> {
            disposables.add(loadGenericFromCache(eventId,genericId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> {
                        if(data != null) {
                            ResponseObject<GenericDto> response = new ResponseObject<>();
                            response.data = data;
                            response.success = true;
                            e.onNext(response);
                        }
                    }));

            disposables.add(apiService.getGenericData(eventId,genericId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                                if(response != null && response.data != null) {
                                    saveGenericToCache(response, eventId, genericId);
                                    e.onNext(response);
                                }
                            }, error -> e.onError(error)));
        });
    }

    @Override
    public Observable<GenericDto> loadGenericFromCache(long eventId, long genericId) {
        return fromCache(() -> cache.loadGenericData(eventId,genericId));
    }

    /**
     * Cache read for the list form of a generic page, keyed by event and generic id;
     * requestGenericItem uses it for its first emission.
     */
    public Observable<GenericListDto> loadGenericItemFromCache(long eventId, long genericId) {
        return fromCache(() -> cache.loadGenericItemData(eventId,genericId));
    }

    @Override
    public void saveGenericToCache(ResponseObject<GenericDto> composeGeneric, long event, long generic) {
        cache.saveGenericData(composeGeneric.data, event, generic);
    }

    /**
     * Cache-then-network for the generic item list; the network result is emitted but this method
     * does not write it back to the cache.
     */
    @Override
    public Observable<ResponseObject<GenericListDto>> requestGenericItem(long eventId, long genericId) {
        return Observable.create(e -> {
            loadGenericItemFromCache(eventId,genericId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<GenericListDto> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            e.onNext(response);
                        }
                    });
            apiService.getGenericItem(eventId,genericId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }

    /**
     * Null in, null out; otherwise a new converter maps the generic page DTO.
     */
    @Override
    public Generic convertFromServerModelGeneric(GenericDto androdDto) {
        if(androdDto == null)
            return null;
        return new ApiToDomainModelConverter().convertDtoGeneric(androdDto);
    }

    /**
     * Null in, null out; otherwise a new converter maps the generic list DTO.
     */
    @Override
    public GenericList convertFromServerModelGenericItem(GenericListDto androdDto) {
        if(androdDto == null)
            return null;
        return new ApiToDomainModelConverter().convertDtoGenericItem(androdDto);
    }

    /**
     * Cache-then-network read of the road map locations. Each usable network result is saved
     * through saveRoadDatatoCache before it is emitted.
     */
    @Override
    public Observable<ResponseObject<LocationMapDto[]>> requestRoadData(long eventId) {
        return Observable.create(e -> {
            loadRoadDataFromCache(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<LocationMapDto[]> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            e.onNext(response);
                        }
                    });
            apiService.getRoadData(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    saveRoadDatatoCache(response, eventId);
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }

    /**
     * Reads the cache directly rather than through fromCache, so whatever the read returns goes to
     * onNext with no null check.
     */
    @Override
    public Observable<LocationMapDto[]> loadRoadDataFromCache(long eventId) {
        return Observable.create(observer -> observer.onNext(cache.loadRoadData(eventId)));
    }

    @Override
    public void saveRoadDatatoCache(ResponseObject<LocationMapDto[]> composeLocations, long event) {
        cache.saveRoadData(composeLocations.data, event);
    }

    /**
     * Main menu items: a cached copy first, then the network copy, which is written to the cache
     * before it is emitted.
     */
    @Override
    public Observable<ResponseObject<EventMenuItemDto[]>> getMainMenuItems(long eventId) {
        return Observable.create(e -> {
            loadMainMenuFromCache(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<EventMenuItemDto[]> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            e.onNext(response);
                        }
                    });

            apiService.getMenuItems(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    saveMainMenuToCache(response, eventId);
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }

    /**
     * Fills the cache for an event by starting three independent API calls on the io scheduler:
     * participant groups, activities and road data. Participant groups are saved as they arrive.
     * The stream emits once, after the road data has been cached, with the ids of every location
     * image that has one.
     */
    @Override
    public Observable<List<Long>> requestCacheDataForEvent(long eventId) {
        // Created when the method is called, not per subscription, so every subscription to the
        // returned Observable appends to and emits this same list.
        List<Long> photos = new ArrayList<Long>();
        return Observable.create(e -> {
            // Загрузка участников
            apiService.getParticipantGroups(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                // Participant groups are stored like in requestParticipantsData,
                                // but nothing is emitted for them; the subscriber learns only
                                // about road data.
                                if(response != null && response.data != null) {
                                    saveParticipantsToCache(response, eventId);
                                }
                            }
                    );

            // Загрузка переговоров
            apiService.getActivities(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null){
                                    Object activities = response.data;
                                }
                            }
                    );

            // Загрузка дорожной карты
            apiService.getRoadData(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    saveRoadDatatoCache(response, eventId);
                                    // Locations without an image id are skipped; e.g. image ids 4,
                                    // null and 9 yield [4, 9].
                                    for (LocationMapDto location:response.data) {
                                        if(location.imageId != null)
                                            photos.add(location.imageId);
                                    }
                                    // Emitted only after the road data is saved; the participant
                                    // call runs separately and may still be in flight at this
                                    // point.
                                    e.onNext(photos);
                                }
                            }
                    );

        });
    }

    /**
     * Passes image storage to the cache, keyed by the event id and file name.
     */
    @Override
    public void saveImage(long eventId, Drawable bitmap, String fileName) {
        cache.saveImage( eventId, bitmap,fileName);
    }

    /**
     * Highlights follow the cache-then-network pattern, and the network copy is saved before it is
     * emitted.
     */
    @Override
    public Observable<ResponseObject<HighLightDto[]>> getHighLights(long eventId) {
        return Observable.create(e -> {
            loadHighlightsFromCache(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<HighLightDto[]> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            e.onNext(response);
                        }
                    });

            apiService.getHighlights(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    saveHighlightsToCache(response, eventId);
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }


    /**
     * Main-screen activities follow the same cache-then-network pattern, saving the network copy
     * before emitting it.
     */
    @Override
    public Observable<ResponseObject<ActivityGeneralDto[]>> getMainScreenActivities(long eventId) {
        return Observable.create(e -> {
            loadMainScreenActivitiesFromCache(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<ActivityGeneralDto[]> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            e.onNext(response);
                        }
                    });

            apiService.getMainScreenActivities(eventId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    saveMainScreenActivitiesToCache(response, eventId);
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }

    @Override
    public Observable<EventMenuItemDto[]> loadMainMenuFromCache(long eventId) {
        return fromCache(() -> cache.loadMainMenu(eventId));
    }

    @Override
    public Observable<HighLightDto[]> loadHighlightsFromCache(long eventId) {
        return fromCache(() -> cache.loadHighlights(eventId));
    }

    @Override
    public Observable<ActivityGeneralDto[]> loadMainScreenActivitiesFromCache(long eventId) {
        return fromCache(() -> cache.loadMainScreenActivities(eventId));
    }

    /**
     * Like the other save methods, stores only response.data under the event id, so the response
     * itself must be non-null.
     */
    @Override
    public void saveMainMenuToCache(ResponseObject<EventMenuItemDto[]> composeMainMenu, long event) {
        cache.saveMainMenu(composeMainMenu.data, event);
    }

    @Override
    public void saveHighlightsToCache(ResponseObject<HighLightDto[]> highlightImage, long event) {
        cache.saveHighlights(highlightImage.data, event);
    }
    @Override
    public void saveMainScreenActivitiesToCache(ResponseObject<ActivityGeneralDto[]> mainScreenActivities, long event) {
        cache.saveMainScreenActivities(mainScreenActivities.data, event);
    }

    /**
     * Meeting request list: the cached list first, then the server list. This method emits the
     * server list without caching it; saveRequestList is the separate write for it.
     */
    @Override
    public Observable<ResponseObject<MeetingRequestListDto>> getRequestList(long event) {
        return Observable.create(e -> {
            loadRequestsFromCache(event)
                    .subscribeOn(Schedulers.io())
                    .subscribe(cachedData -> {
                        if(cachedData != null) {
                            ResponseObject<MeetingRequestListDto> response = new ResponseObject<>();
                            response.data = cachedData;
                            response.success = true;
                            e.onNext(response);
                        }
                    });

            apiService.getRequests(event)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }

    @Override
    public void saveRequestList(ResponseObject<MeetingRequestListDto> data, long event) {
        cache.saveRequestList(data.data, event);
    }

    /**
     * Private cache read, used only by getRequestList.
     */
    private Observable<MeetingRequestListDto> loadRequestsFromCache(long eventId) {
        return fromCache(() -> cache.loadRequests(eventId));
    }

    /**
     * Splits the meeting request list into two lists. Index 0 holds incoming meetings tagged with
     * type 1, and index 1 holds outgoing meetings tagged with type 2; each keeps server order.
     */
    @Override
    public List<List<RequestItem>> convertData(MeetingRequestListDto data) {
        List<RequestItem> favorite = Stream.of(data.incomingMeetings).map(x -> {
            RequestItem request = new RequestItem(x.id,x.text,
                    getListParticipant(x.participants),
                    x.companyToId,x.companyFromId,x.companyToName,x.companyFromName,x.imageId,x.status,x.location,x.dateTime,1,x.backgroundColor);
            return request;
        }).toList();

        List<RequestItem> dateItems = Stream.of(data.outgoingMeetings).map(x -> {
            RequestItem request = new RequestItem(x.id,x.text,
                    getListParticipant(x.participants),
                    x.companyToId,x.companyFromId,x.companyToName,x.companyFromName,x.imageId,x.status,x.location,x.dateTime,2,x.backgroundColor);
            return request;
        }).toList();

        List<List<RequestItem>>  setItems = new ArrayList<>();
        setItems.add(favorite);
        setItems.add(dateItems);

        return setItems;
    }

    /**
     * Sends one meeting request and completes only when the response has success set. A failed
     * response or a call error ends in onError, observed on the main thread.
     */
    @Override
    public Completable sendMeetingAddRequest(long eventId, MeetingRequestAddData data) {

        return Completable.create(observer -> {
            apiService.addMeetingRequest(eventId, data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(response -> {
                    if(response != null && response.success){
                        observer.onComplete();
                    }else{
                        observer.onError(null);
                    }

                },
                e -> {
                    logger.e(TAG, "<-- api: sendMeetingAddRequest ERROR",e);
                    observer.onError(e);
                });
        });


    }

    /**
     * Network only: emits the request details when both the response and its data are non-null;
     * nothing is read from or written to the cache.
     */
    @Override
    public Observable<ResponseObject<MeetingRequestDto>> getMeetingDetailsRequest(long eventId, long requestId) {

        return Observable.create(e -> {
            apiService.getMeetingRequestById(eventId, requestId).subscribeOn(Schedulers.io())
                    .subscribe(response ->{
                        if(response != null && response.data != null) {
                            e.onNext(response);
                        }
                    });

        });
    }

    /**
     * Builds one RequestItem from a detail DTO. type fills the same slot where convertData puts 1
     * for incoming and 2 for outgoing meetings.
     */
    @Override
    public RequestItem convertMeetingDetails(MeetingRequestDto dto, int type) {
            RequestItem request = new RequestItem(dto.id,dto.text,
                    getListParticipant(dto.participants),
                    dto.companyToId,dto.companyFromId,dto.companyToName,dto.companyFromName,dto.imageId,dto.status,dto.location,dto.dateTime,type,dto.backgroundColor);

        return request;

    }

    /**
     * Copies the id and name parts of each participant and turns every attribute into a
     * ParticipantAttribute with its type, name, value and icon id. Unlike the other mappers, it
     * does not pick out a position or description.
     */
    private List<Participant> getListParticipant(ParticipantDto[] dto) {
        return Stream.of(dto).map(x -> {
                    List<ParticipantAttribute> attributes = Stream.of(x.attributes).map(y -> {
                        ParticipantAttribute attribute = new ParticipantAttribute(y.attributeType,y.name,y.value,y.iconId);
                        return  attribute;
                    }).toList();
                Participant participant = new Participant();
                participant.setId(x.id);
                participant.setName(x.name);
                participant.setSurname(x.surname);
                participant.setPatronymic(x.patronymic);
                participant.setAttributes(attributes);
                return participant;
        }).toList();
    }

    /**
     * Network only; forwards any non-null response, whether or not it carries data or reports
     * success.
     */
    @Override
    public Observable<ResponseObject> deleteMeetingDetailsRequest(long eventId, long requestId) {
        return Observable.create(e -> {
            apiService.deleteMeetingDetailsById(eventId, requestId).subscribeOn(Schedulers.io())
                    .subscribe(response ->{
                        if(response != null) {
                            e.onNext(response);
                        }
                    });

        });
    }

    /**
     * Same shape as deleteMeetingDetailsRequest, calling the accept endpoint for the request.
     */
    @Override
    public Observable<ResponseObject> acceptedMeetingDetailsRequest(long eventId, long requestId) {
        return Observable.create(e -> {
            apiService.acceptedMeetingDetailsById(eventId, requestId).subscribeOn(Schedulers.io())
                    .subscribe(response ->{
                        if(response != null) {
                            e.onNext(response);
                        }


                    });

        });
    }

    /**
     * Same shape as deleteMeetingDetailsRequest, calling the refuse endpoint for the request.
     */
    @Override
    public Observable<ResponseObject> refuseMeetingDetailsRequest(long eventId, long requestId) {
        return Observable.create(e -> {
            apiService.refuseMeetingDetailsById(eventId, requestId).subscribeOn(Schedulers.io())
                    .subscribe(response ->{
                        if(response != null) {
                            e.onNext(response);
                        }
                    });
        });
    }

    /**
     * Custom page: the cached copy is emitted only when its content is non-null, so an entry
     * cached without content never reaches the subscriber. The network copy is cached before it is
     * emitted.
     */
    @Override
    public Observable<ResponseObject<CustomPageDto>> requestCustomPageInfo(long eventId, long customPageId) {
        return Observable.create(e -> {
            loadCustomInfoFromCache(eventId,customPageId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> {
                        if(data != null && data.content!=null) {
                            ResponseObject<CustomPageDto> ac = new ResponseObject<>();
                            ac.data = data;
                            ac.success = true;
                            e.onNext(ac);
                        }
                    });

            apiService.getCustomPageInfo(eventId,customPageId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                if(response != null && response.data != null) {
                                    saveCustomInfoToCache(response,eventId,customPageId);
                                    e.onNext(response);
                                }
                            },
                            error -> e.onError(error)
                    );
        });
    }

    @Override
    public Observable<CustomPageDto> loadCustomInfoFromCache(long eventId, long customPageId) {
        return fromCache(() -> cache.loadCustomPageInfo(eventId,customPageId));
    }

    /**
     * Stores the page body under both the event id and the custom page id, the same pair
     * loadCustomInfoFromCache reads with.
     */
    @Override
    public void saveCustomInfoToCache(ResponseObject<CustomPageDto> composeActivity, long eventId, long customId) {
        cache.saveCustomPageInfo(composeActivity.data, eventId,customId);
    }

}
