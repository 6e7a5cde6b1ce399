/*
 * Room entity for one cached chat message payload; its composite primary key makes (eventId,
 * userId, chatId) unique, so a replacing insert overwrites the stored row for that key.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog.model;

import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId", "chatId"})
public class ChatDialogCacheData {
    public long eventId;
    public long userId;
    @NonNull
    public String chatId;
    public String json;
    public DateTime timestamp;
}
