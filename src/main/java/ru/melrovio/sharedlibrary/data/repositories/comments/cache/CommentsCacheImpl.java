/*
 * Persists comment DTOs as JSON rows through CommentDao and reads them back. saveData fills in
 * missing key parts, serializes the whole DTO with Gson and writes in the background. loadData
 * queries on the calling thread and parses the stored JSON.
 */
package ru.melrovio.sharedlibrary.data.repositories.comments.cache;

import android.os.AsyncTask;

import com.google.gson.Gson;

import org.joda.time.DateTime;

import javax.inject.Inject;

import ru.melrovio.sharedlibrary.api.model.response.cacheDto.CommentsDto;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;
import ru.melrovio.sharedlibrary.data.repositories.comments.model.CommentCacheData;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class CommentsCacheImpl implements CommentsCache {
    private static final String TAG = CommentsCacheImpl.class.getName();

    private CommentDao commentDao;
    private Gson gson;
    private Logger logger;

    @Inject
    public CommentsCacheImpl(CommentDao commentDao, Gson gson, Logger logger) {
        this.commentDao = commentDao;
        this.gson = gson;
        this.logger = logger;
    }

    @Override
    public void saveData(CommentsDto commentsDto) {
        // A missing key part is stored as -1 (userId) or "" (guid); the other part is kept.
        if (commentsDto.userId == null)
            commentsDto.userId = -1L;
        if (commentsDto.guid == null)
            commentsDto.guid = "";
        CommentCacheData commentCacheData = new CommentCacheData();
        commentCacheData.eventId = commentsDto.eventId;
        commentCacheData.userId = commentsDto.userId;
        commentCacheData.guid = commentsDto.guid;
        // The defaults set above are serialized too, so a loaded DTO carries -1 or "" instead of
        // null.
        commentCacheData.json = gson.toJson(commentsDto);
        commentCacheData.timestamp = new DateTime();

        // The write runs on AsyncTask's executor. saveData returns before the row exists, so a
        // loadData right after it may still miss.
        AsyncTask.execute(() -> commentDao.insertOrReplace(commentCacheData));
    }

    @Override
    public CommentsDto loadData(long eventId, long userId, String guid) {
        try {
            CommentCacheData commentCacheData = commentDao.getByEventUserIdGuid(eventId, userId, guid);
            if (commentCacheData == null)
                return null;
            return gson.fromJson(commentCacheData.json, CommentsDto.class);
        } catch (Exception ex) {
            logger.e(TAG, "commentsLoadData exception", ex);
        }
        return null;
    }
}
