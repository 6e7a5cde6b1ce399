/*
 * Implements the comment cache DAO on a RoomDatabase. Writes bind the five CommentCacheData fields
 * into an INSERT OR REPLACE statement inside a transaction. Reads bind event, user and guid, then
 * copy the first matching row into a new object. The cursor and statement are always closed
 * afterwards. Timestamps pass through one Joda converter in both directions.
 */
package ru.melrovio.sharedlibrary.data.repositories.comments.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.comments.model.CommentCacheData;

@SuppressWarnings("unchecked")
public class CommentDao_Impl implements CommentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCommentCacheData;

  /**
   * Used by both bind and getByEventUserIdGuid, so stored and loaded timestamps share one long
   * encoding.
   */
  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public CommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 5 must follow the column order in createQuery: eventId, userId, guid,
    // json, timestamp.
    this.__insertionAdapterOfCommentCacheData = new EntityInsertionAdapter<CommentCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CommentCacheData`(`eventId`,`userId`,`guid`,`json`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        // Null strings are bound as SQL NULL, because bindString does not accept null.
        if (value.guid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.guid);
        }
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }
        final Long _tmp;
        // A null converter result becomes SQL NULL instead of being unboxed into bindLong, which
        // would throw.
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
  public void insertOrReplace(final CommentCacheData commentCacheData) {
    // The insert commits only when it returns normally. An exception skips
    // setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentCacheData.insert(commentCacheData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CommentCacheData getByEventUserIdGuid(long eventId, long userId, String guid) {
    final String _sql = "SELECT * FROM CommentCacheData WHERE eventId = ? AND userId = ? AND guid = ?";
    // Three bind slots, in the order eventId, userId, guid. The statement is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null guid is bound as NULL, and the equality test then matches no row, so the method
    // returns null.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final CommentCacheData _result;
      // Only the first row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new CommentCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.guid = _cursor.getString(_cursorIndexOfGuid);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // The isNull check keeps a missing timestamp null instead of getLong's 0.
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
      // Runs whether or not reading throws. The cursor is closed before the statement is released.
      _cursor.close();
      _statement.release();
    }
  }
}
