/*
 * Provides news for an event by filling the hooks of BaseEventRepositoryImpl: fetching from
 * ApiService, saving the raw DTO list through NewsCache, reading it back, and converting DTOs to
 * domain items. The fetch copies the server response into a new ResponseObject. Saving tags the
 * cache entry with the event and user ids taken from the authorization service. Cache reads try
 * the current user's entry first, then fall back to the entry stored under user id -1, so news
 * saved without a user id can still be found.
 */
package ru.melrovio.sharedlibrary.data.repositories.news;

import android.content.Context;

import io.reactivex.Observable;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.cacheDto.NewsDto;
import ru.melrovio.sharedlibrary.api.model.response.newsDto.NewsItemGeneralDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.data.repositories.news.cache.NewsCache;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.likes.Likes;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class NewsRepositoryImpl extends BaseEventRepositoryImpl<List<NewsItemGeneral>, List<NewsItemGeneralDto>> implements NewsRepository {

    private ApiService apiService;
    private NewsCache cache;
    private Likes likes;
    private Favorites favorites;
    /**
     * Must match the -1 that NewsCacheImpl.saveData stores for a null userId, or the fallback
     * lookup finds nothing.
     */
    private long USER_NOT_REGISTRATION = -1;

    public NewsRepositoryImpl(ApiService apiService,
                              NewsCache cache,
                              Logger logger,
                              AuthorizationService authorizationService,
                              AppSettingsService settingsService,
                              Likes likes,
                              Favorites favorites,
                              Context context) {

        super(logger, authorizationService, settingsService);

        this.apiService = apiService;
        this.cache = cache;
        this.likes = likes;
        this.favorites = favorites;

    }

    @Override
    protected Observable<ResponseObject<List<NewsItemGeneralDto>>> requestData(String buildNumber, long eventId) {

        // Only exceptions thrown while building the Observable are caught here and return null;
        // errors raised after subscription travel through the stream instead.
        try {

            // Each field is copied into a fresh ResponseObject typed as the DTO list, the shape
            // the base class's hooks work with.
            return apiService.getNews(eventId).map(souse -> {

                ResponseObject<List<NewsItemGeneralDto>> responseObject = new ResponseObject<List<NewsItemGeneralDto>>();
                responseObject.errorCode = souse.errorCode;
                responseObject.errorMessage = souse.errorMessage;
                responseObject.success = souse.success;
                responseObject.data = souse.data;
                return responseObject;

            });

        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    protected void saveToCache(ResponseObject<List<NewsItemGeneralDto>> response) {
        // A null response saves nothing. The entry's keys come from the authorization service at
        // the moment of saving, not from the eventId used for the request.
        if (response != null) {

            NewsDto newsDto = new NewsDto();
            newsDto.eventId = authService.getEventId();
            newsDto.news = response.data;
            newsDto.userId = authService.getUserId();

            cache.saveData(newsDto);
        }
    }

    @Override
    protected List<NewsItemGeneralDto> loadFromCache(long eventId) {

        NewsDto newsDto = cache.loadData(eventId, authService.getUserId());

        //пробуем получить данные из кэша по Id пользователя
        if (newsDto != null) return newsDto.news;

        //пробуем получить данные из кэша, если пользователь не авторизован
        newsDto = cache.loadData(eventId, USER_NOT_REGISTRATION);

        // When neither entry exists, the result is whatever a fresh NewsDto holds in its news
        // field.
        if (newsDto == null) return new NewsDto().news;
        return newsDto.news;
    }

    @Override
    protected List<NewsItemGeneral> convertFromServerModel(List<NewsItemGeneralDto> serverModel) {
        // Null passes through as null, so an empty cache or response never reaches the converter.
        if (serverModel == null) return null;
        return new ApiToDomainModelConverter().convertNews(serverModel);
    }
}
