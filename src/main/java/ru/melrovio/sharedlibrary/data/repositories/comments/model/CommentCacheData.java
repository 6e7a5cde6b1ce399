/*
 * Room entity keeping a json string and timestamp per distinct combination of eventId, userId and
 * guid.
 */
package ru.melrovio.sharedlibrary.data.repositories.comments.model;

import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId", "guid"})
public class CommentCacheData {
    @NonNull
    public String guid;
    public long eventId;
    public long userId;
    public String json;
    public DateTime timestamp;
}
