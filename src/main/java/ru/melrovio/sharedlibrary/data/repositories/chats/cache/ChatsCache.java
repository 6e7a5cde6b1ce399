/*
 * Contract for persisting and reading the chat dialog list, keyed by event and user id.
 */
package ru.melrovio.sharedlibrary.data.repositories.chats.cache;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ChatDialogCacheDto;

public interface ChatsCache {
    void saveData(ChatDialogCacheDto data);
    ChatDialogCacheDto loadData(long eventId, long userId);
}
