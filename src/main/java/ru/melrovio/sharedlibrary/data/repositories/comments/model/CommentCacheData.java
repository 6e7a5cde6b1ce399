package ru.melrovio.sharedlibrary.data.repositories.comments.model;

import org.joda.time.DateTime;

/**
 * One cached comment payload, keyed by guid, event and user, with the raw JSON and the time it was
 * stored.
 */
public class CommentCacheData {
    public String guid;
    public long eventId;
    public long userId;
    public String json;
    public DateTime timestamp;
}
