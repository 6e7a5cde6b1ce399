/*
 * Provides the list of events available to the current user. The list is fetched from
 * ApiService.getAvailableEvents whatever event is selected, and it is stored and loaded by the
 * user id rather than the event id. DTOs are converted with ApiToDomainModelConverter. The
 * repository resets when the authorized user changes, and canPerformUpdate is overridden to return
 * true unconditionally.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.AvailableEventDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.cache.AvailableEventsCache;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class AvailableEventsRepositoryImpl extends BaseEventRepositoryImpl<List<AvailableEventInfo>, List<AvailableEventDto>> implements AvailableEventsRepository {

    private ApiService apiService;
    private AvailableEventsCache cache;

    public AvailableEventsRepositoryImpl(ApiService apiService, AvailableEventsCache cache, Logger logger, AuthorizationService authService, AppSettingsService settings) {
        super(logger, authService, settings);

        this.apiService = apiService;
        this.cache = cache;
    }

    @Override
    protected void subscribeOnContextChanging(){
        // Resets the repository whenever the authorized user changes, with the reset delivered on
        // the main thread.
        authService.onAuthorizedUserChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> resetRepository());
    }

    @Override
    protected Observable<ResponseObject<List<AvailableEventDto>>> requestData(String eventCode, long eventId) {
        return apiService.getAvailableEvents();
    }

    @Override
    protected void saveToCache(ResponseObject<List<AvailableEventDto>> data) {
        // Only the payload is saved, keyed by the current user id, so each user keeps a separate
        // cached list.
        cache.saveData(data.data, authService.getUserId());
    }

    @Override
    protected List<AvailableEventDto> loadFromCache(long eventId) {
        // eventId is ignored, so after a user change this reads the new user's entry.
        return cache.loadData(authService.getUserId());
    }

    @Override
    protected List<AvailableEventInfo> convertFromServerModel(List<AvailableEventDto> apiModel) {
        // A null list yields null instead of being passed to the converter.
        if (apiModel == null)
            return null;

        return new ApiToDomainModelConverter().convertAvailableEvents(apiModel);
    }

    @Override
    protected boolean canPerformUpdate() {
        return true;
    }
}
