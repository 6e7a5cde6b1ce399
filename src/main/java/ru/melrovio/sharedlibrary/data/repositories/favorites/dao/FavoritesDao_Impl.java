/*
 * Implements FavoritesDao over a RoomDatabase. An insert binds the entity fields to a prepared
 * INSERT OR REPLACE statement inside a transaction. A lookup runs a parameterised SELECT and maps
 * the first cursor row back to an entity. DateTime values pass through a JodaDateTimeConverter on
 * the way in and on the way out, so the stored column and the field use the same conversion.
 */
package ru.melrovio.sharedlibrary.data.repositories.favorites.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesCacheData;

public class FavoritesDao_Impl implements FavoritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavoritesCacheData;

  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritesCacheData = new EntityInsertionAdapter<FavoritesCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoritesCacheData`(`eventId`,`userId`,`json`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritesCacheData value) {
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
  public void insertOrReplace(FavoritesCacheData data) {
    // Each insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped, and endTransaction then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritesCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoritesCacheData getByEventUserId(long eventId, long userId) {
    final String _sql = "SELECT * FROM FavoritesCacheData WHERE eventId = ? AND userId = ?";
    // Takes a query object with two bind slots from a pool. It must be released in the finally
    // block so the pool can reuse it.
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
      final FavoritesCacheData _result;
      // Only the first row is read, because the primary key on eventId and userId allows at most
      // one match. No match yields null.
      if(_cursor.moveToFirst()) {
        _result = new FavoritesCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // A NULL timestamp column is handed to the converter as null rather than being read as 0
        // by getLong.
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
