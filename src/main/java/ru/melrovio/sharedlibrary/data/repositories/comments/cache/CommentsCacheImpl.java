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
        // If either key part is missing, both are reset, so a known guid is dropped when userId is
        // null. Such entries share the key (eventId, -1, "").
        if (commentsDto.userId == null || commentsDto.guid == null) {
            commentsDto.userId = -1L;
            commentsDto.guid = "";
        }
        CommentCacheData commentCacheData = new CommentCacheData();
        commentCacheData.eventId = commentsDto.eventId;
        commentCacheData.userId = commentsDto.userId;
        commentCacheData.guid = commentsDto.guid;
        commentCacheData.json = gson.toJson(commentsDto);
        // The timestamp records the save time, not the server time of the comments.
        commentCacheData.timestamp = new DateTime();

        // The write runs on a background thread, so a loadData right after saveData may not see it
        // yet.
        AsyncTask.execute(() -> commentDao.insertOrReplace(commentCacheData));
    }

    @Override
    public CommentsDto loadData(long eventId, long userId, String guid) {
        // Any read or JSON parse failure is logged and treated as a cache miss.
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
