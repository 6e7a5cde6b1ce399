/*
 * Fetches an event's questions from ApiService, caches the DTO list in QuestionOrAnswerCache under
 * the fixed parameter string, and converts the DTOs to mQuestion with ApiToDomainModelConverter.
 * The question id sent to the server is parsed out of that same fixed parameter. One string
 * therefore both selects the request and keys the cache entry. loadCache skips the network and
 * converts whatever the cache holds.
 */
package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer;

import io.reactivex.Observable;

import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionDto;
import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionOrAnswerCacheDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepositoryImpl;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache.QuestionOrAnswerCache;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class QuestionOrAnswerRepositoryImpl
        extends BaseReferenceRepositoryImpl<List<mQuestion>, List<QuestionDto>>
        implements QuestionOrAnswerRepository {

    private ApiService apiService;
    private QuestionOrAnswerCache cache;

    public QuestionOrAnswerRepositoryImpl(ApiService apiService, QuestionOrAnswerCache cache, Logger logger, AuthorizationService authService, AppSettingsService appSettingsService) {
        super(logger, authService, appSettingsService);
        this.apiService = apiService;
        this.cache = cache;
    }

    @Override
    public void clearDisposable() {
    }

    @Override
    protected Observable<ResponseObject<List<QuestionDto>>> requestData(String token, long eventId, String fixedParam) {

        // fixedParam must hold a decimal id before "_question", so "42_question" yields 42.
        // Without "_question", indexOf returns -1 and substring throws. A non-numeric prefix makes
        // parseLong throw.
        int index = fixedParam.indexOf("_question");
        String fixed = fixedParam.substring(0, index);

        long questionId = Long.parseLong(fixed);

        return apiService.getAllQuestion(eventId, questionId);
    }

    @Override
    protected void saveToCache(ResponseObject<List<QuestionDto>> serverModel, String fixedParam) {
        // Null or empty results are not cached, so an empty answer never overwrites an earlier
        // list.
        if (serverModel != null && serverModel.data != null && serverModel.data.size() > 0) {
            QuestionOrAnswerCacheDto dto = new QuestionOrAnswerCacheDto();
            // The row's event id comes from authService, not from the request. loadFromCache finds
            // the row only when it is given that same event id.
            dto.eventId = authService.getEventId();
            dto.userId = authService.getUserId();
            // The whole fixed parameter, such as "42_question", becomes the guid part of the cache
            // key.
            dto.guid = fixedParam;
            dto.question = serverModel.data;

            cache.saveData(dto);
        }
    }

    @Override
    protected List<QuestionDto> loadFromCache(long eventId, String fixedParam) {
        QuestionOrAnswerCacheDto cacheDto = cache.loadData(eventId, authService.getUserId(), fixedParam);

        if (cacheDto != null) {
            return cacheDto.question;
        } else {
            // On a cache miss, returns the default question field of a new
            // QuestionOrAnswerCacheDto. If that field is null, convertFromServerModel turns it
            // into a null result.
            return new QuestionOrAnswerCacheDto().question;
        }
    }

    @Override
    public void addFixedParameter(int questionId) {
    }

    @Override
    protected List<mQuestion> convertFromServerModel(List<QuestionDto> serverModel) {
        if (serverModel == null)
            return null;

        ApiToDomainModelConverter apiToDomainModelConverter = new ApiToDomainModelConverter();

        List<mQuestion> model = apiToDomainModelConverter.convertQuestionOrAnswer(serverModel);

        return model;
    }

    @Override
    public List<mQuestion> loadCache(long eventId, String fixedParam) {

        // Reads the cache only: no request is made and nothing is saved.
        List<QuestionDto> mutableList = loadFromCache(eventId, fixedParam);

        return convertFromServerModel(mutableList);
    }

}
