/*
 * Abstracts storage of news DTOs keyed by event id and user id.
 */
package ru.melrovio.sharedlibrary.data.repositories.news.cache;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.NewsDto;

public interface NewsCache {

    void saveData(NewsDto dto);

    NewsDto loadData(long eventId, long userId);

}
