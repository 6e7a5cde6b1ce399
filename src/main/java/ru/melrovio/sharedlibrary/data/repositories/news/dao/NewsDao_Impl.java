/*
 * Implements the news cache DAO on a RoomDatabase using explicit SQL statements and cursor reads.
 * The constructor builds one insertion adapter whose INSERT OR REPLACE statement binds eventId,
 * userId, json and the converted timestamp in column order. insertOrReplace runs that adapter in a
 * transaction. getByEventUserId binds both ids into a pooled query, copies the first row into a
 * new NewsCacheData, and always closes the cursor and releases the query.
 */
package ru.melrovio.sharedlibrary.data.repositories.news.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.news.model.NewsCacheData;

@SuppressWarnings({"unchecked", "deprecation"})
public class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNewsCacheData;

  // The same instance converts timestamps to Long when writing and back to DateTime when reading.
  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind must follow the column order in createQuery, because the placeholders are 1-based and
    // positional.
    this.__insertionAdapterOfNewsCacheData = new EntityInsertionAdapter<NewsCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsCacheData`(`eventId`,`userId`,`json`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        if (value.json == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.json);
        }
        // When the converter returns null, the timestamp column gets SQL NULL instead of a number.
        final Long _tmp;
        _tmp = __jodaDateTimeConverter.toLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(NewsCacheData data) {
    // The insert commits only when it returns normally; endTransaction in finally rolls back if it
    // throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NewsCacheData getByEventUserId(long eventId, long userId) {
    final String _sql = "SELECT * FROM NewsCacheData WHERE eventId = ? AND userId = ?";
    // The two argument slots are bound as eventId = 1 and userId = 2, matching the placeholder
    // order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking up columns by name throws before any row is read if the table lacks one of them.
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final NewsCacheData _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NewsCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // Checked first because getLong on a NULL column gives 0, which the converter would treat
        // as a real time.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = __jodaDateTimeConverter.toDate(_tmp);
      } else {
        // No match gives null, which NewsCacheImpl.loadData passes on to its caller unchanged.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor is closed and the query is returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
