/*
 * Loads a schedule as a list of ScheduleItem, either the whole event program or the activities of
 * one section, chosen by the id set through addFixedParameter. requestData fetches from the API;
 * for a section it also caches the section and reshapes the response into a plain activity array,
 * so the rest of the base flow handles both cases alike. saveToCache stores only the whole
 * program, and loadFromCache reads either that program or the matching section from the cached
 * section list. convertFromServerModel maps each DTO to a ScheduleItem, including dates and an
 * optional speaker. Requests made directly here report through the listener and are tracked in a
 * CompositeDisposable that clearDisposable cancels.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.programs;

import android.os.AsyncTask;

import com.annimon.stream.Stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.PartAttributesValueDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ProgramDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantGroupDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.RequestProgramSectionListener;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.model.ScheduleItemSpeaker;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

/**
 * Loads the standard program, or one section's program, through the base repository flow.
 */
public class ProgramOrSectionRepositoryImpl
        extends BaseReferenceRepositoryImpl<List<ScheduleItem>, ActivityGeneralDto[]>
        implements ProgramOrSectionRepository {

    /**
     * Value of id meaning the whole event program rather than a section; addFixedParameter maps an
     * argument of 0 to it.
     */
    public static final int STANDARD_PROGRAM = -1;
    /**
     * Status id of the participant group whose first participant becomes an item's speaker.
     */
    public static final int STATUS_SPEAKER = 3;
    public static final int SECTIONS_GROUP = 2;
    /**
     * Set on each requestData call and returned by getEventId.
     */
    public long eventId;
    private ApiService apiService;
    private ProgramOrSectionCache cache;
    private String idProgramOrSection;
    /**
     * Holds STANDARD_PROGRAM or a section id. Its default 0 takes the section branches, so
     * addFixedParameter has to run before the first request.
     */
    private int id;
    /**
     * Target of the updateSectionFromInternet callbacks, which call it without a null check, so it
     * must be set before that method runs.
     */
    private RequestProgramSectionListener listener;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ProgramOrSectionRepositoryImpl(ApiService apiService, Logger logger,
                                          ProgramOrSectionCache cache,
                                          AuthorizationService authService,
                                          AppSettingsService appSettingsService) {
        super(logger, authService, appSettingsService);
        this.apiService = apiService;
        this.cache = cache;
    }

    @Override
    protected Observable<ResponseObject<ActivityGeneralDto[]>> requestData(String filter, long eventId, String date) {
        this.eventId = eventId;
        if (id == STANDARD_PROGRAM) {
            return apiService.getActivities(eventId);
        } else {
            // A section's program is its activity list; the section is also patched into the
            // cached section list.
            return apiService.getSectionProgram(eventId, id).map(section -> {
                if (section.data != null)
                    cache.saveDataOneSection(section.data, eventId, authService.getUserId());
                ResponseObject<ActivityGeneralDto[]> program = new ResponseObject<>();
                // The success flag and error fields are copied so the base flow sees the section
                // call's outcome; data becomes null when the section body is null.
                program.success = section.success;
                program.errorCode = section.errorCode;
                program.errorMessage = section.errorMessage;
                program.data = section.data == null ? null : section.data.activitiesSectionsDto;
                return program;
            });
        }
    }

    @Override
    protected void saveToCache(ResponseObject<ActivityGeneralDto[]> response, String filter) {
        // For any section id this method stores nothing.
        if (id == STANDARD_PROGRAM) {
            if (response != null && response.data != null) {
                ProgramDto program = new ProgramDto();
                program.eventId = authService.getEventId();
                program.userId = authService.getUserId();
                program.program = response.data;
                // The cached ProgramDto takes its event and user ids from authService, and the
                // user id is also passed as the second argument.
                cache.saveDataActivities(program, authService.getUserId());
            } else {
                // Null data lands here only for the standard program; sections are cached in
                // requestData.
                logger.d(TAG, "Сохранение секции в кэш производится на этапе списка секций, " +
                        "или при подгрузки недостающих в детальном представление ");
            }
        }
    }

    @Override
    protected ActivityGeneralDto[] loadFromCache(long eventId, String filter) {
        ActivityGeneralDto[] activityGeneralDtoList;
        if (id == STANDARD_PROGRAM) {
            ProgramDto program = cache.loadDataActivities(eventId, authService.getUserId());
            if (program != null) {
                activityGeneralDtoList = program.program;
            } else {
                // A missing whole-program entry yields an empty array, which converts to an empty
                // list, while a missing section list below yields null, which converts to null.
                return new ActivityGeneralDto[0];
            }
        } else {
            final SectionsDto[] sections = cache.loadDataSections(eventId, authService.getUserId());
            if (sections != null) {
                // Also null when no cached section has this id, or when the matching section
                // carries no activity array.
                activityGeneralDtoList = convertSectionsListToProgram(sections);
            } else {
                return null;
            }
        }

        return activityGeneralDtoList;
    }

    @Override
    public long getEventId() {
        return eventId;
    }

    @Override
    protected List<ScheduleItem> convertFromServerModel(ActivityGeneralDto[] activityGeneralDto) {
        List<ScheduleItem> convertedActivity;
        if (activityGeneralDto != null) {
            convertedActivity = convertActivity(activityGeneralDto);
        } else {
            // Null passes through unconverted, so callers see null rather than an empty list.
            return null;
        }
        return convertedActivity;
    }

    @Override
    public void addFixedParameter(int argument) {
        // Example: addFixedParameter(0) sets id to -1 and the whole program is loaded;
        // addFixedParameter(7) makes 7 the section to request and to look up in the cache.
        if (argument == 0) {
            id = STANDARD_PROGRAM;
        } else {
            id = argument;
        }
    }

    @Override
    public void setSectionListener(RequestProgramSectionListener sectionListener) {
        listener = sectionListener;
    }

    @Override
    public void clearDisposable() {
        compositeDisposable.clear();
    }

    private void updateSectionFromInternet(Long idProgramOrSection) {
        // Requests one section on the io scheduler and delivers the result on the Android main
        // thread, so the listener callbacks run on the UI thread.
        compositeDisposable.add(
                apiService.getSectionProgram(eventId, idProgramOrSection)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                responseObject -> {
                                    if (responseObject != null && responseObject.data != null) {
                                        // The cache write goes to AsyncTask's executor to stay off
                                        // the main thread, and the listener is notified without
                                        // waiting for it to finish.
                                        AsyncTask.execute(() -> cache.saveDataOneSection(responseObject.data, eventId, authService.getUserId()));
                                        listener.onResponse(convertFromServerModel(responseObject.data.activitiesSectionsDto));
                                    } else {
                                        // onFailure(false) signals a null response or null data;
                                        // onFailure(true) below signals an error raised by the
                                        // request.
                                        listener.onFailure(false);
                                    }
                                },
                                throwable -> listener.onFailure(true)

                        ));

    }

    private List<ScheduleItem> convertActivity(final ActivityGeneralDto[] orginalActivity) {
        // parseDateTime throws IllegalArgumentException for a begin or end date that does not
        // match this pattern, which fails the conversion of the whole list.
        DateTimeFormatter dataTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
        return Stream.of(orginalActivity)
                .map(activity -> {
                    ScheduleItem item = new ScheduleItem();
                    item.setId(activity.activity.id);
                    item.setGuid(activity.activity.guid);
                    item.setName(activity.activity.name);
                    item.setFavorite(activity.isFavorite);
                    item.setSectionId(activity.activity.sectionId);
                    item.setSectionLinkId(activity.activity.sectionLinkId);
                    item.setShortDescription(activity.activity.shortDescription);
                    item.setFullDescription(activity.activity.description);
                    item.setBeginDate(dataTimeFormatter.parseDateTime(activity.activity.beginDate));
                    item.setEndDate(dataTimeFormatter.parseDateTime(activity.activity.endDate));
                    item.setVenueId(activity.activity.activityVenueId);
                    item.setVenueName(activity.activity.activityVenueName);
                    item.setKind(activity.activity.kind);
                    // The speaker comes from the first group with status STATUS_SPEAKER and that
                    // group's first participant; items with no such group or an empty participant
                    // array get no speaker.
                    if (activity.activity.participantGroups != null) {
                        List<ParticipantGroupDto> speakerGroup = Stream.of(activity.activity.participantGroups)
                                .filter(e -> e.statusId == STATUS_SPEAKER)
                                .toList();
                        if (speakerGroup != null && !speakerGroup.isEmpty()) {
                            if (speakerGroup.get(0).participants.length > 0) {
                                ParticipantGeneralDto participant = speakerGroup.get(0).participants[0];
                                // The first attribute of type 2 fills the image argument and the
                                // first of type 1 the rank argument of ScheduleItemSpeaker; an
                                // empty string is passed when none matches.
                                List<PartAttributesValueDto> imageList = Stream.of(participant.attributes)
                                        .filter(e -> e.attributeType == 2)
                                        .toList();
                                List<PartAttributesValueDto> rankList = Stream.of(participant.attributes)
                                        .filter(e -> e.attributeType == 1)
                                        .toList();

                                item.setSpeaker(new ScheduleItemSpeaker(participant.id,
                                        participant.name, participant.surname,
                                        participant.patronymic, participant.guid, participant.imageId,
                                        imageList != null && !imageList.isEmpty() ? imageList.get(0).value : "",
                                        rankList != null && !rankList.isEmpty() ? rankList.get(0).value : "")
                                );
                            }
                        }
                    }
                    return item;
                })
                .toList();
    }

    /**
     * Scans for the first section whose id equals id and returns its activity array, or null when
     * none matches. Example: cached sections with ids 3 and 7 and id 7 return the activities of
     * the second.
     */
    private ActivityGeneralDto[] convertSectionsListToProgram(SectionsDto[] sections) {
        ActivityGeneralDto[] activityGeneral = null;
        for (SectionsDto sec : sections) {
            if (sec.id == id) {
                activityGeneral = sec.activitiesSectionsDto;
                break;
            }
        }
        return activityGeneral;
    }

}
