/*
 * Implements the chat cache DAO on a RoomDatabase. Writes bind the four ChatsCacheData fields into
 * an INSERT OR REPLACE statement and run it inside a transaction. Reads bind eventId and userId,
 * copy the first cursor row into a new object, and close the cursor and statement afterwards.
 * Timestamps pass through one shared Joda converter in both directions.
 */
package ru.melrovio.sharedlibrary.data.repositories.chats.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.chats.model.ChatsCacheData;

@SuppressWarnings("unchecked")
public class ChatsDao_Impl implements ChatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChatsCacheData;

  /**
   * Used by both bind and getByEventUserId, so timestamps are written and read with the same long
   * encoding.
   */
  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public ChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders in createQuery are numbered from 1 in column order. Bind indexes 1 to 4 must
    // therefore stay aligned with eventId, userId, json and timestamp.
    this.__insertionAdapterOfChatsCacheData = new EntityInsertionAdapter<ChatsCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatsCacheData`(`eventId`,`userId`,`json`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatsCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        if (value.json == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.json);
        }
        final Long _tmp;
        // When the converter yields null, column 4 gets SQL NULL. Passing the null Long to
        // bindLong would unbox it and throw.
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
  public void insertOrReplace(final ChatsCacheData data) {
    // The transaction commits only if insert returns normally. If insert throws, endTransaction
    // runs without setTransactionSuccessful and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatsCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatsCacheData getByEventUserId(long eventId, long userId) {
    final String _sql = "SELECT * FROM ChatsCacheData WHERE eventId = ? AND userId = ? ";
    // Acquires a statement with two bind slots, one for each placeholder. It is released in the
    // finally block below.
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
      final ChatsCacheData _result;
      // Only the first row is read. An empty cursor yields null instead of an object with default
      // field values.
      if(_cursor.moveToFirst()) {
        _result = new ChatsCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // The isNull check keeps a missing timestamp as null, instead of the 0 that getLong would
        // return.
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
      // Runs on both success and exception. The cursor is closed before its statement is released.
      _cursor.close();
      _statement.release();
    }
  }
}
