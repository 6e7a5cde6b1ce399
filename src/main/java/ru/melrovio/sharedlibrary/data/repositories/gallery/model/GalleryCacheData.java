/*
 * Room entity holding one cached gallery JSON string and a timestamp for each event and user pair.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery.model;

import android.arch.persistence.room.Entity;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"eventId", "userId"})
public class GalleryCacheData {

    public long eventId;

    public long userId;

    public String json;

    public DateTime timestamp;
}
