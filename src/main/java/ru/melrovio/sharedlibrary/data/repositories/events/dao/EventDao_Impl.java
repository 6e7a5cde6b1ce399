/*
 * Implements the event cache DAO on a Room database, turning EventCacheData objects into table
 * rows and back. Writes use one INSERT OR REPLACE statement that binds each field by position.
 * Reads run a single-row SELECT by eventId and copy each column onto a new EventCacheData by
 * column name. The timestamp goes through the shared JodaDateTimeConverter in both directions and
 * is stored as a nullable integer column. Inserts run inside a transaction, while reads take a
 * pooled query that is released together with the cursor.
 */
package ru.melrovio.sharedlibrary.data.repositories.events.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.EventCacheData;

@SuppressWarnings("unchecked")
public class EventDao_Impl implements EventDao {
  /**
   * The database the insert and query methods run against. It is supplied by the caller and used
   * for both the transaction and the query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement text and the binding logic; its insert call pairs createQuery with
   * bind for the given entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEventCacheData;

  /**
   * One converter instance serves both bind and getById, so stored and loaded timestamps use the
   * same mapping.
   */
  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventCacheData = new EntityInsertionAdapter<EventCacheData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions that bind uses, from eventId at 1
        // through timestamp at 13. Adding a column means changing this list, the count of ?, and
        // bind together.
        return "INSERT OR REPLACE INTO `EventCacheData`(`eventId`,`json`,`sectionsJson`,`participantsJson`,`activitiesJson`,`locationJson`,`genericJson`,`mainMenuJson`,`highlightsJson`,`mainMenuActivitiesJson`,`requestsJson`,`customPageJson`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventCacheData value) {
        // eventId is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.eventId);
        // A null String field is written as SQL NULL rather than passed to bindString. The same
        // pattern repeats for each text column through position 12.
        if (value.json == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json);
        }
        if (value.sectionsJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sectionsJson);
        }
        if (value.participantsJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.participantsJson);
        }
        if (value.activitiesJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.activitiesJson);
        }
        if (value.locationJson == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.locationJson);
        }
        if (value.genericJson == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.genericJson);
        }
        if (value.mainMenuJson == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mainMenuJson);
        }
        if (value.highlightsJson == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.highlightsJson);
        }
        if (value.mainMenuActivitiesJson == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mainMenuActivitiesJson);
        }
        if (value.requestsJson == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.requestsJson);
        }
        if (value.customPageJson == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.customPageJson);
        }
        final Long _tmp;
        // The Joda timestamp is turned into a nullable Long. A null result is stored as NULL in
        // column 13.
        _tmp = __jodaDateTimeConverter.toLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(EventCacheData eventData) {
    // The insert gets its own transaction. setTransactionSuccessful marks it for commit, and if
    // insert throws, endTransaction in the finally block ends it without that mark, so the write
    // is rolled back.
    __db.beginTransaction();
    try {
      // Because of OnConflictStrategy.REPLACE, a row that conflicts on a unique key is replaced
      // rather than causing an error.
      __insertionAdapterOfEventCacheData.insert(eventData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EventCacheData getById(long id) {
    final String _sql = "SELECT * FROM EventCacheData WHERE eventId = ?";
    // The argument count 1 matches the single placeholder for id. The statement comes from a pool
    // and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the mapping does not depend on the column order of SELECT *.
      // A column missing from the table makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfSectionsJson = _cursor.getColumnIndexOrThrow("sectionsJson");
      final int _cursorIndexOfParticipantsJson = _cursor.getColumnIndexOrThrow("participantsJson");
      final int _cursorIndexOfActivitiesJson = _cursor.getColumnIndexOrThrow("activitiesJson");
      final int _cursorIndexOfLocationJson = _cursor.getColumnIndexOrThrow("locationJson");
      final int _cursorIndexOfGenericJson = _cursor.getColumnIndexOrThrow("genericJson");
      final int _cursorIndexOfMainMenuJson = _cursor.getColumnIndexOrThrow("mainMenuJson");
      final int _cursorIndexOfHighlightsJson = _cursor.getColumnIndexOrThrow("highlightsJson");
      final int _cursorIndexOfMainMenuActivitiesJson = _cursor.getColumnIndexOrThrow("mainMenuActivitiesJson");
      final int _cursorIndexOfRequestsJson = _cursor.getColumnIndexOrThrow("requestsJson");
      final int _cursorIndexOfCustomPageJson = _cursor.getColumnIndexOrThrow("customPageJson");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final EventCacheData _result;
      // Only the first matching row is read. With no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new EventCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        _result.sectionsJson = _cursor.getString(_cursorIndexOfSectionsJson);
        _result.participantsJson = _cursor.getString(_cursorIndexOfParticipantsJson);
        _result.activitiesJson = _cursor.getString(_cursorIndexOfActivitiesJson);
        _result.locationJson = _cursor.getString(_cursorIndexOfLocationJson);
        _result.genericJson = _cursor.getString(_cursorIndexOfGenericJson);
        _result.mainMenuJson = _cursor.getString(_cursorIndexOfMainMenuJson);
        _result.highlightsJson = _cursor.getString(_cursorIndexOfHighlightsJson);
        _result.mainMenuActivitiesJson = _cursor.getString(_cursorIndexOfMainMenuActivitiesJson);
        _result.requestsJson = _cursor.getString(_cursorIndexOfRequestsJson);
        _result.customPageJson = _cursor.getString(_cursorIndexOfCustomPageJson);
        final Long _tmp;
        // NULL is checked first because getLong cannot express a missing value. This lets the
        // converter receive null rather than a number.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = __jodaDateTimeConverter.toDate(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
