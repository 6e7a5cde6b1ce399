/*
 * Chat list repository built on the shared event repository base, adding public entry points to
 * store a raw API response in the cache and to read the current chats.
 */
package ru.melrovio.sharedlibrary.data.repositories.chats;

import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatsDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.model.Chats;

public interface ChatsRepository  extends BaseEventRepository<List<Chats>> {
    void initSaveToCache(ResponseObject<List<ChatsDto>> data);
    List<Chats> loadFromCache();
}
