/*
 * Room entity storing one cached JSON payload and its timestamp, keyed jointly by event, user and
 * section ids.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.model;

import android.arch.persistence.room.Entity;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId", "sectionId"})
public class ProgramOrSectionCacheData {
    public long userId;
    public long eventId;
    public long sectionId;
    public String json;
    public DateTime timestamp;
}
