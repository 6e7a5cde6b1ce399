/*
 * Supplies event comments to the base reference repository. requestData fetches comment DTOs from
 * the API. saveToCache stores a non-empty response under the current event, user and guid.
 * loadFromCache reads stored DTOs back for an event and guid, and convertFromServerModel maps DTOs
 * to CommentItem objects. clearDisposable and addFixedParameter do nothing here.
 */
package ru.melrovio.sharedlibrary.data.repositories.comments;

import android.content.Context;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.CommentsDto;
import ru.melrovio.sharedlibrary.api.model.response.commentDto.CommentItemDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.comments.cache.CommentsCache;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class CommentsRepositoryImpl extends BaseReferenceRepositoryImpl<List<CommentItem>, List<CommentItemDto>> implements CommentsRepository {

    private ApiService apiService;
    private CommentsCache cache;
    private String guid;
    private Likes likes;

    @Inject
    public CommentsRepositoryImpl(ApiService apiService, CommentsCache cache, Logger logger, AuthorizationService authService, AppSettingsService appSettingsService, Likes likes, Context context) {
        super(logger, authService, appSettingsService);
        this.apiService = apiService;
        this.cache = cache;
        this.likes = likes;
    }

    @Override
    public void clearDisposable() {

    }

    @Override
    public void addFixedParameter(int position) {

    }

    @Override
    protected Observable<ResponseObject<List<CommentItemDto>>> requestData(String requestCommand, long eventId, String guid) {
        return apiService.getComments(eventId, guid);
    }

    @Override
    public void saveToCache(ResponseObject<List<CommentItemDto>> data, String guid) {
        // Null responses and empty lists are not saved, so an empty server answer leaves earlier
        // cached comments in place.
        if (data != null && data.data.size() > 0) {
            CommentsDto commentsDto = new CommentsDto();
            // Event and user come from authService at save time, not from the eventId the request
            // was made with.
            commentsDto.eventId = authService.getEventId();
            commentsDto.userId = authService.getUserId();
            commentsDto.guid = guid;
            commentsDto.comments = data.data;
            cache.saveData(commentsDto);
        }
    }

    @Override
    protected List<CommentItemDto> loadFromCache(long eventId, String guid) {
        this.guid = guid;
        // userId comes from authService, while eventId and guid come from the caller.
        CommentsDto commentsDto = cache.loadData(eventId, authService.getUserId(), guid);
        if (commentsDto != null) {
            return commentsDto.comments;
        }
        // On a miss, the result is the default comments value of a new CommentsDto, not
        // necessarily null.
        return new CommentsDto().comments;
    }

    @Override
    protected List<CommentItem> convertFromServerModel(List<CommentItemDto> data) {
        // Null input returns null without building a converter.
        if (data == null)
            return null;

        return new ApiToDomainModelConverter().convertComments(data);
    }
}
