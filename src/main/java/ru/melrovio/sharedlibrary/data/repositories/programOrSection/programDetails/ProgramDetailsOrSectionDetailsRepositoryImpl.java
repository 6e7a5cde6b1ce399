/*
 * Loads one activity by id for an event through the base reference repository flow. requestData
 * fetches it from the API, saveToCache stores it in the shared cache, loadFromCache reads it back,
 * and convertFromServerModel turns it into an EventActivity. The event id is captured in
 * requestData and the section id comes from addFixedParameter, so both should be set before the
 * cache calls rely on them. After a successful save, the cache's needUpdateCache result decides
 * whether a background refresh of the section list or of the whole program follows. Those
 * subscriptions are held in a CompositeDisposable that clearDisposable cancels.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ProgramDto;
import ru.melrovio.sharedlibrary.api.model.response.sectionsDto.SectionsDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.cache.ProgramOrSectionCache;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class ProgramDetailsOrSectionDetailsRepositoryImpl
        extends BaseReferenceRepositoryImpl<EventActivity, ActivityGeneralDto>
        implements ProgramDetailsOrSectionDetailsRepository {
    public static final String TAG = ProgramDetailsOrSectionDetailsRepositoryImpl.class.getName();
    private ApiService apiService;
    private ProgramOrSectionCache cache;
    /**
     * Set by each requestData call and read by saveToCache, convertFromServerModel, getEventId and
     * both background refreshes; it is 0 until the first request.
     */
    private long eventId;
    /**
     * Section the activity is cached under, used as part of the cache key on save and load; set
     * only through addFixedParameter and 0 until then.
     */
    private int sectionId;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ProgramDetailsOrSectionDetailsRepositoryImpl(ApiService apiService, Logger logger,
                                                        ProgramOrSectionCache cache,
                                                        AuthorizationService authService,
                                                        AppSettingsService appSettingsService) {
        super(logger, authService, appSettingsService);
        this.apiService = apiService;
        this.cache = cache;
    }

    @Override
    protected Observable<ResponseObject<ActivityGeneralDto>> requestData(String filter, long eventId, String activityId) {
        this.eventId = eventId;
        // Long.parseLong throws NumberFormatException when activityId is not a decimal number,
        // before any request is made.
        return apiService.getActivityById(eventId, Long.parseLong(activityId));
    }

    @Override
    protected void saveToCache(ResponseObject<ActivityGeneralDto> responseObject, String filter) {
        // When saveActivity returns false, no refresh is started.
        if (cache.saveActivity(responseObject.data, eventId, authService.getUserId(), sectionId)) {
            // needUpdateCache yields a Boolean: null means no refresh, true refreshes the section
            // list, false refreshes the whole program. It is called again below rather than
            // stored, so the branch depends on the second call's result.
            if (cache.needUpdateCache() == null) {
                return;
            } else {
                if (cache.needUpdateCache()) {
                    updateSectionFromInternet();
                } else {
                    updateProgramFromInternet();
                }
            }
        }
    }

    @Override
    protected ActivityGeneralDto loadFromCache(long eventId, String activityId) {
        final ActivityGeneralDto cacheActivity = cache.loadActivity(eventId,
                authService.getUserId(), Long.parseLong(activityId), sectionId);
        // Yields null when the cache holds no entry for this event, user, activity and section.
        return cacheActivity != null ? cacheActivity : null;
    }

    @Override
    protected EventActivity convertFromServerModel(ActivityGeneralDto activityGeneralDto) {
        EventActivity convertedActivity;
        if (activityGeneralDto != null) {
            ApiToDomainModelConverter converterToDomainModelConverter = new ApiToDomainModelConverter();
            convertedActivity = converterToDomainModelConverter.convertActivity(eventId, activityGeneralDto);
        } else {
            // A null DTO, such as a cache miss, converts to null instead of reaching the
            // converter.
            return null;
        }
        return convertedActivity;
    }

    @Override
    public long getEventId() {
        return eventId;
    }

    @Override
    public void clearDisposable() {
        compositeDisposable.clear();
    }

    @Override
    public void addFixedParameter(int argument) {
        sectionId = argument;
    }

    /**
     * Fetches the section groups on the io scheduler and writes them to the cache under the
     * current event and user; a null response or null data is ignored, and errors are only
     * printed.
     */
    private void updateSectionFromInternet() {
        compositeDisposable.add(
                apiService.getSectionsGroups(eventId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(sectionsDtoResponseObject -> {
                                    if (sectionsDtoResponseObject != null) {
                                        if (sectionsDtoResponseObject.data != null) {
                                            cache.saveDataSections(sectionsDtoResponseObject.data, eventId, authService.getUserId());
                                        }
                                    }
                                }, Throwable::printStackTrace
                        ));
    }

    /**
     * Fetches the whole activity list on the io scheduler and stores it as a ProgramDto; a null
     * response or null data leaves the cache unchanged, and errors are only printed.
     */
    private void updateProgramFromInternet() {
        compositeDisposable.add(
                apiService.getActivities(eventId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(data -> {
                            ProgramDto program;
                            if (data != null) {
                                if (data.data != null) {
                                    program = new ProgramDto();
                                    // The stored program takes its event id from authService,
                                    // while the cache call below uses this repository's eventId
                                    // field.
                                    program.eventId = authService.getEventId();
                                    program.userId = authService.getUserId();
                                    program.program = data.data;
                                    cache.saveDataActivities(program, eventId);
                                }
                            }
                        }, Throwable::printStackTrace)
        );
    }
}
