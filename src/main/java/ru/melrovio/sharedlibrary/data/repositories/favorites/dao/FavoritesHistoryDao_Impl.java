/*
 * Implements FavoritesHistoryDao over a RoomDatabase, mirroring the favorites cache DAO for the
 * history table. Writes bind entity fields to an INSERT OR REPLACE statement inside a transaction.
 * Reads bind both ids into a SELECT and rebuild at most one entity from the cursor. A
 * JodaDateTimeConverter maps the timestamp field to a nullable Long column and back.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesHistoryCacheData;

public class FavoritesHistoryDao_Impl implements FavoritesHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavoritesHistoryCacheData;

  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public FavoritesHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritesHistoryCacheData = new EntityInsertionAdapter<FavoritesHistoryCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoritesHistoryCacheData`(`eventId`,`userId`,`json`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritesHistoryCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        if (value.json == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.json);
        }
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
  public void insertOrReplace(FavoritesHistoryCacheData data) {
    // The transaction is committed only if insert returns normally. If it throws, endTransaction
    // in the finally block discards the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritesHistoryCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoritesHistoryCacheData getByEventUserId(long eventId, long userId) {
    final String _sql = "SELECT * FROM FavoritesHistoryCacheData WHERE eventId = ? AND userId = ?";
    // The pooled query has two bind slots, one for each id. The finally block releases it after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final FavoritesHistoryCacheData _result;
      // With eventId and userId as the composite key, at most one row can match. An empty cursor
      // returns null instead of an entity.
      if(_cursor.moveToFirst()) {
        _result = new FavoritesHistoryCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // isNull is checked first so that a NULL column reaches the converter as null rather than
        // as 0.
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
      _cursor.close();
      _statement.release();
    }
  }
}
