/*
 * Chat dialog repository contract that adds an outgoing-message lookup, a participant lookup by
 * guid and a cache-seeding call to the base repository.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog;

import java.util.List;

import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.chatDto.ChatDialogItemDto;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepository;
import ru.melrovio.sharedlibrary.model.ChatDialogItem;

public interface ChatDialogRepository extends BaseReferenceRepository<List<ChatDialogItem>> {
    /**
     * Returns the entry matching guid, text and date, or null.
     */
    ChatDialogItemDto findOutgoingMessageInList(List<ChatDialogItemDto> list, String guid, String text, String dateMessage);

    /**
     * The result arrives only through the callback.
     */
    void getIdParticipant(String guid, RequestParticipantByGuid callback);

    void initSaveToCache(ResponseObject<List<ChatDialogItemDto>> data, List<ChatDialogItem> chatDialogItems, String idPart);
}
