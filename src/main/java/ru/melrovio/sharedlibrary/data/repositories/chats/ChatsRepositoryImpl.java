/*
 * Supplies the chat-list steps for BaseEventRepositoryImpl by overriding its protected methods. It
 * fetches dialogs from ApiService for an event, wraps a response into a ChatDialogCacheDto for
 * ChatsCache, reads that DTO back by event and current user, and converts the DTOs into Chats
 * domain objects. The two public methods expose the save step and the base class's in-memory data
 * to outside callers.
 */
package ru.melrovio.sharedlibrary.data.repositories.chats;

import io.reactivex.Observable;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ChatDialogCacheDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatsDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.chats.cache.ChatsCache;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class ChatsRepositoryImpl extends BaseEventRepositoryImpl<List<Chats>, List<ChatsDto>>
        implements ChatsRepository {

    private ApiService apiService;
    private ChatsCache cache;
    private long eventId;

    public ChatsRepositoryImpl(final ApiService apiService,
                               final ChatsCache cache,
                               final Logger logger,
                               final AuthorizationService authorizationService,
                               final AppSettingsService appSettingsService) {
        super(logger, authorizationService, appSettingsService);

        this.apiService = apiService;
        this.cache = cache;
    }

    @Override
    protected Observable<ResponseObject<List<ChatsDto>>> requestData(final String token, final long eventId) {
        // Records the last requested event id in a field; the save and load paths below take their
        // event id from authService or from their parameter instead.
        this.eventId = eventId;

        return apiService.getDialogs(eventId);
    }

    @Override
    protected void saveToCache(final ResponseObject<List<ChatsDto>> responseData) {
        if (responseData != null) {
            final ChatDialogCacheDto cacheData = new ChatDialogCacheDto();
            // The key comes from the authorization service, not from the response, so the data is
            // filed under the current event and user; ChatsCacheImpl turns a null user id into -1.
            cacheData.eventId = authService.getEventId();
            cacheData.userId = authService.getUserId();
            cacheData.chatDialog = responseData.data;
            cache.saveData(cacheData);
        }
    }

    @Override
    protected List<ChatsDto> loadFromCache(final long eventId) {
        ChatDialogCacheDto dialogCacheDto = cache.loadData(eventId, authService.getUserId());

        if (dialogCacheDto != null) {
            return dialogCacheDto.chatDialog;
        }

        // With nothing cached, returns whatever a fresh ChatDialogCacheDto holds in chatDialog
        // instead of null.
        return new ChatDialogCacheDto().chatDialog;
    }

    @Override
    protected List<Chats> convertFromServerModel(final List<ChatsDto> serverModel) {
        if (serverModel == null) {
            return null;
        }

        return new ApiToDomainModelConverter().convertChats(serverModel);
    }

    @Override
    public void initSaveToCache(ResponseObject<List<ChatsDto>> data) {
        saveToCache(data);
    }

    @Override
    public List<Chats> loadFromCache() {
        return getMemCachedData();
    }
}
