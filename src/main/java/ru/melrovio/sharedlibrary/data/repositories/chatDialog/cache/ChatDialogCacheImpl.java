/*
 * Persists chat message DTOs as Gson JSON in ChatDialogCacheData rows through ChatDialogDao and
 * reads them back by event, user and chat id. saveData builds the row on the caller thread and
 * hands the insert to a background executor, while loadData queries synchronously on the caller
 * thread. A load issued right after a save may therefore not yet see the new row.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog.cache;

import android.os.AsyncTask;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ChatMessageCacheDto;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.model.ChatDialogCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class ChatDialogCacheImpl implements ChatDialogCache {
    private static final String TAG = ChatDialogCacheImpl.class.getName();

    private ChatDialogDao chatDialogDao;
    private Gson gson;
    private Logger logger;

    public ChatDialogCacheImpl(final ChatDialogDao chatDialogDao,
                               final Gson gson,
                               final Logger logger) {
        this.chatDialogDao = chatDialogDao;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public void saveData(final ChatMessageCacheDto data) {
        // A missing user id becomes -1 on the caller's DTO itself, before serialization, so both
        // the key column and the stored JSON carry -1; reads for such a save must pass userId -1.
        if (data.userId == null) {
            data.userId = -1L;
        }

        final ChatDialogCacheData cacheData = new ChatDialogCacheData();
        cacheData.eventId = data.eventId;
        cacheData.userId = data.userId;
        cacheData.chatId = data.chatId;
        cacheData.json = gson.toJson(data);
        cacheData.timestamp = new DateTime();

        // AsyncTask.execute queues the insert on AsyncTask's shared serial executor, so an
        // exception thrown by the insert never reaches the caller of saveData.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                chatDialogDao.insertOrReplace(cacheData);
            }
        });
    }

    @Override
    public ChatMessageCacheDto loadData(final long eventId, final long userId, final String chatId) {
        try {
            final ChatDialogCacheData cacheData = chatDialogDao.getByEventUserIdChatId(eventId, userId, chatId);

            if (cacheData == null) {
                return null;
            }

            return gson.fromJson(cacheData.json, ChatMessageCacheDto.class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
        }

        return null;
    }
}
