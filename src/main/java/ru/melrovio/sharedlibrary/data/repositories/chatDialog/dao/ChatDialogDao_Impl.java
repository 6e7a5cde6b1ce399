/*
 * Implements ChatDialogDao directly on a RoomDatabase. Inserts go through an
 * EntityInsertionAdapter whose prepared INSERT OR REPLACE statement is bound field by field.
 * Lookups build a pooled RoomSQLiteQuery, copy the first cursor row into a ChatDialogCacheData,
 * then release both the cursor and the query. DateTime timestamps cross the database boundary as
 * nullable Long values through JodaDateTimeConverter, in both directions.
 */
package ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.model.ChatDialogCacheData;

@SuppressWarnings("unchecked")
public class ChatDialogDao_Impl implements ChatDialogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChatDialogCacheData;

  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public ChatDialogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The five placeholders follow the column order eventId, userId, chatId, json, timestamp, and
    // bind below must use the same indices 1 to 5; reordering either side stores values in the
    // wrong columns without any error.
    this.__insertionAdapterOfChatDialogCacheData = new EntityInsertionAdapter<ChatDialogCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatDialogCacheData`(`eventId`,`userId`,`chatId`,`json`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDialogCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        if (value.chatId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chatId);
        }
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }

        Long _tmp;
        _tmp = __jodaDateTimeConverter.toLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(ChatDialogCacheData chatDialogCacheData) {
    // The insert runs inside a transaction: setTransactionSuccessful marks it for commit, and
    // endTransaction in finally either commits it or, if insert threw first, rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatDialogCacheData.insert(chatDialogCacheData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatDialogCacheData getByEventUserIdChatId(long eventId, long userId, String chatId) {
    final String _sql = "SELECT * FROM ChatDialogCacheData WHERE eventId = ? AND userId = ? AND chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null chatId binds NULL, and because "chatId = NULL" is never true in SQL, the query then
    // matches no row and the method returns null.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final ChatDialogCacheData _result;
      // The three key columns identify at most one row, so only the first cursor row is read; an
      // empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new ChatDialogCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.chatId = _cursor.getString(_cursorIndexOfChatId);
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
      // The cursor is closed and the statement returned to its pool even when
      // getColumnIndexOrThrow throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
