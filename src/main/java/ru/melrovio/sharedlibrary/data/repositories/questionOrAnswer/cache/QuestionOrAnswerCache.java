/*
 * Stores and reads question cache entries, each looked up by event id, user id and guid.
 */
package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.cache;

import ru.melrovio.sharedlibrary.api.model.response.questionOrAnswerDto.QuestionOrAnswerCacheDto;

public interface QuestionOrAnswerCache {
    void saveData(QuestionOrAnswerCacheDto dto);
    QuestionOrAnswerCacheDto loadData(long eventId, long userId, String guid);
}
