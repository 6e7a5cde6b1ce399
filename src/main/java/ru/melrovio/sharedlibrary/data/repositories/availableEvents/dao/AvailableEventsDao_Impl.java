/*
 * Implements the available-events DAO against Room's SQLite API. The constructor builds an
 * insertion adapter that binds userId, json and a Long form of the timestamp. insertOrReplace runs
 * that adapter inside a transaction. getByUserId maps the first matching cursor row back into an
 * AvailableEventsCacheData and always closes the cursor and releases the statement.
 */
package ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.model.AvailableEventsCacheData;

@SuppressWarnings("unchecked")
public class AvailableEventsDao_Impl implements AvailableEventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAvailableEventsCacheData;

  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public AvailableEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableEventsCacheData = new EntityInsertionAdapter<AvailableEventsCacheData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a second save for the same userId overwrite the row instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `AvailableEventsCacheData`(`userId`,`json`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableEventsCacheData value) {
        // Parameter indexes are 1-based and follow the column order in the insert query: userId,
        // json, timestamp.
        stmt.bindLong(1, value.userId);
        if (value.json == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json);
        }
        final Long _tmp;
        _tmp = __jodaDateTimeConverter.toLong(value.timestamp);
        // A timestamp the converter maps to null is stored as SQL NULL rather than unboxed, which
        // would throw.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(AvailableEventsCacheData cacheData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableEventsCacheData.insert(cacheData);
      // Marking success before endTransaction commits the insert; if insert throws, this step is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AvailableEventsCacheData getByUserId(long userId) {
    final String _sql = "SELECT * FROM AvailableEventsCacheData WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final AvailableEventsCacheData _result;
      // userId is the primary key, so at most one row matches, and no row yields null.
      if(_cursor.moveToFirst()) {
        _result = new AvailableEventsCacheData();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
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
      // The cursor is closed and the statement returned to Room's pool even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
