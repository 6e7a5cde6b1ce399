/*
 * Contract for saving and reading one chat's message cache, keyed by event, user and chat id.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ChatMessageCacheDto;

public interface ChatDialogCache {
    void saveData(ChatMessageCacheDto data);

    ChatMessageCacheDto loadData(long eventId, long userId, String chatId);
}
