/*
 * A Room entity holding the cached JSON payloads of several kinds for one event, together with a
 * joda DateTime timestamp.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import org.joda.time.DateTime;

@Entity
public class EventCacheData {
    public String activitiesJson;
    public String participantsJson;
    public String customPageJson;
    public String locationJson;
    public String mainMenuJson;
    public String mainMenuActivitiesJson;
    public String highlightsJson;
    public String genericJson;
    public String requestsJson;
    public String sectionsJson;
    public String json;

    public DateTime timestamp;
    /**
     * The primary key is eventId, so the table holds at most one row per event.
     */
    @PrimaryKey
    public long eventId;
}
