/*
 * Stores ChatDialogCacheDto objects as Gson JSON in ChatsCacheData rows through ChatsDao, keyed by
 * event and user id. Writes build the row on the caller thread and then run on a background
 * executor, while reads run synchronously and turn any failure into null.
 */
package ru.melrovio.sharedlibrary.data.repositories.chats.cache;

import android.os.AsyncTask;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.ChatDialogCacheDto;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;
import ru.melrovio.sharedlibrary.data.repositories.chats.model.ChatsCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class ChatsCacheImpl implements ChatsCache {
    private static final String TAG = ChatsCacheImpl.class.getName();

    private ChatsDao chatsDao;
    private Gson gson;
    private Logger logger;

    public ChatsCacheImpl(final ChatsDao chatsDao,
                          final Gson gson,
                          final Logger logger) {
        this.chatsDao = chatsDao;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public void saveData(final ChatDialogCacheDto data) {
        // Changes the caller's DTO: a null user id becomes -1 both in the key and in the
        // serialized JSON, so later reads for that save must ask for user -1.
        if (data.userId == null) {
            data.userId = -1L;
        }

        final ChatsCacheData cacheData = new ChatsCacheData();
        cacheData.eventId = data.eventId;
        cacheData.userId = data.userId;
        cacheData.json = gson.toJson(data);
        cacheData.timestamp = new DateTime();

        // The insert completes some time after saveData returns, so a loadData called right
        // afterwards can still return the previous row or null.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                chatsDao.insertOrReplace(cacheData);
            }
        });
    }

    @Override
    public ChatDialogCacheDto loadData(final long eventId, final long userId) {
        try {
            final ChatsCacheData cacheData = chatsDao.getByEventUserId(eventId, userId);

            if (cacheData == null) {
                return null;
            }

            // The whole DTO, including its own eventId and userId, comes from the stored JSON
            // rather than from the key columns.
            return gson.fromJson(cacheData.json, ChatDialogCacheDto.class);
        } catch (Exception e) {
            logger.e(TAG, "loadData exception", e);
        }

        return null;
    }
}
