/*
 * Storage contract for comment DTOs, saved whole and read back by event, user and guid.
 */
package ru.melrovio.sharedlibrary.data.repositories.comments.cache;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.CommentsDto;

public interface CommentsCache {
    void saveData(CommentsDto commentsDto);

    CommentsDto loadData(long eventId, long userId, String guid);
}
