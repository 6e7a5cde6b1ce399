/*
 * Converts between nullable epoch-millisecond Longs and Joda DateTime values, passing null through
 * unchanged in both directions.
 */
package ru.melrovio.sharedlibrary.data.converters;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class JodaDateTimeConverter {

   private static final DateTimeZone TIMEZONE = DateTimeZone.getDefault();

    public DateTime toDate(Long value) {
        // Called on the UTC zone, convertUTCToLocal adds a zero offset, so the millis pass through
        // unchanged and the DateTime takes the default zone.
        return value == null ? null : new DateTime(DateTimeZone.UTC.convertUTCToLocal(value));
    }

    public Long toLong(DateTime value) {
        // toDateTime changes only the zone, not the instant, so getMillis returns the same epoch
        // value.
        return value == null ? null : value.toDateTime(TIMEZONE).getMillis();
    }
}
