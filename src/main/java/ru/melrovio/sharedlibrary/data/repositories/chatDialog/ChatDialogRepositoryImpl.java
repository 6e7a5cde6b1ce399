/*
 * Loads a chat's message list from the API, caches it per event, user and chat, and converts it to
 * domain ChatDialogItem objects for the base reference repository. requestData picks the endpoint
 * by keyParameter and stores the event and chat id it was called with. getIdParticipant later
 * reuses that stored eventId, so it depends on an earlier request. Participant lookups run on the
 * io scheduler, report on the Android main thread and are held in compositeDisposable until
 * clearDisposable.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ChatMessageCacheDto;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache.ChatDialogCache;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

public class ChatDialogRepositoryImpl extends BaseReferenceRepositoryImpl<List<ChatDialogItem>, List<ChatDialogItemDto>>
        implements ChatDialogRepository {
    private ApiService apiService;
    private ChatDialogCache cache;
    private PreferenceDB notSendedDb;
    /**
     * Set through addFixedParameter; 1 selects getChatMessage, and any other value, including the
     * default 0, selects getChatMessageForUserId.
     */
    private int keyParameter;
    /**
     * Holds the eventId of the last requestData call, and is 0 until then.
     */
    private long eventId;
    private String idChatOrPeerId;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChatDialogRepositoryImpl(ApiService apiService, Logger logger, ChatDialogCache cache,
                                    AuthorizationService authService, AppSettingsService settingsService, PreferenceDB notSendedDb){
        super(logger, authService, settingsService);
        this.apiService = apiService;
        this.cache = cache;
        this.notSendedDb = notSendedDb;
    }

    @Override
    protected Observable<ResponseObject<List<ChatDialogItemDto>>> requestData(String lastReceivedMessage, long eventId, String idChatOrPeerId) {
        this.idChatOrPeerId = idChatOrPeerId;
        this.eventId = eventId;
        if (keyParameter == 1){
            return apiService.getChatMessage(eventId, idChatOrPeerId);
        } else{
            return apiService.getChatMessageForUserId(eventId, idChatOrPeerId);
        }
    }

    @Override
    protected void saveToCache(ResponseObject<List<ChatDialogItemDto>> data, String idChatOrPeerId) {
        // Only non-empty responses are written, so an empty reply leaves the earlier cached dialog
        // in place.
        if (data != null && data.data.size() > 0) {
            ChatMessageCacheDto chatMessageCache = new ChatMessageCacheDto();
            // The cache key uses the event and user from authService, not the eventId passed to
            // requestData.
            chatMessageCache.eventId = authService.getEventId();
            chatMessageCache.userId = authService.getUserId();
            chatMessageCache.chatId = idChatOrPeerId;
            chatMessageCache.chatDialog = data.data;
            cache.saveData(chatMessageCache);
        }
    }

    @Override
    public ChatDialogItemDto findOutgoingMessageInList(List<ChatDialogItemDto> itemDto, String dataGuid, String dataText, String dateMessage) {
        for (ChatDialogItemDto items : itemDto){
            // A match needs the same guid, text and date, and the first match wins.
            if (items.guid.equals(dataGuid) && (items.text.equals(dataText) & items.date.equals(dateMessage))){
                return items;
            }
        }
        return null;
    }

    @Override
    public void getIdParticipant(String guid, RequestParticipantByGuid callback) {
        compositeDisposable.add(apiService.getParticipantByGuid(eventId, guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.success && data.data != null){
                        callback.onResponse(data.data);
                    } else {
                        // Passes data.success, so the callback can tell a successful reply without
                        // data (true) from a reported failure (false).
                        callback.onFailure(data.success);
                    }
                }, error ->{
                    // Network or parsing errors are reported as a failure with false.
                    callback.onFailure(false);
                }));
    }

    @Override
    protected List<ChatDialogItemDto> loadFromCache(long eventId, String idChatOrPeerId) {
        // Reads with the passed eventId but with the current user's id from authService.
        ChatMessageCacheDto chatMessageCache = cache.loadData(eventId, authService.getUserId(), idChatOrPeerId);
        if (chatMessageCache != null) {
            return chatMessageCache.chatDialog;
        }
        // When no entry is cached, this returns the default chatDialog of a fresh
        // ChatMessageCacheDto.
        return new ChatMessageCacheDto().chatDialog;
    }

    @Override
    protected List<ChatDialogItem> convertFromServerModel(List<ChatDialogItemDto> source) {
        if (source == null) {
            return null;
        }
        ApiToDomainModelConverter converter = new ApiToDomainModelConverter();
        return converter.convertChatDialog(source);
    }

    @Override
    public void addFixedParameter(int keyParameter) {
        this.keyParameter = keyParameter;
    }

    @Override
    public void clearDisposable() {
        // clear disposes pending participant lookups but keeps the container usable for later
        // ones.
        compositeDisposable.clear();
    }

    @Override
    public void initSaveToCache(ResponseObject<List<ChatDialogItemDto>> data, List<ChatDialogItem> chatDialogItems, String idPart) {
        // Writes the raw response to the persistent cache under idPart, then stores the converted
        // items in the superclass memory cache under the same key.
        saveToCache(data,idPart);
        super.setMemCache(idPart, chatDialogItems);
    }
}
