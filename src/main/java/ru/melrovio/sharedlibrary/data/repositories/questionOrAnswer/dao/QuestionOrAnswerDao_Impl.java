/*
 * Implements QuestionOrAnswerDao on a RoomDatabase. Inserts go through an EntityInsertionAdapter
 * that binds the five columns of QuestionOrAnswerCacheData inside a transaction. The lookup binds
 * three arguments, reads at most one row from a Cursor and rebuilds the entity from it.
 * JodaDateTimeConverter turns the timestamp into a long for storage and back into a DateTime on
 * read.
 */
package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.model.QuestionOrAnswerCacheData;

@SuppressWarnings("unchecked")
public class QuestionOrAnswerDao_Impl implements QuestionOrAnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQuestionOrAnswerCacheData;

  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public QuestionOrAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionOrAnswerCacheData = new EntityInsertionAdapter<QuestionOrAnswerCacheData>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow this column list, and bind below must keep the same order.
        return "INSERT OR REPLACE INTO `QuestionOrAnswerCacheData`(`eventId`,`userId`,`guid`,`json`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionOrAnswerCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        // Null strings go through bindNull because bindString does not accept null.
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
        // A null converter result is stored as SQL NULL rather than as a number.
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
  public void insertOrReplace(QuestionOrAnswerCacheData data) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionOrAnswerCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QuestionOrAnswerCacheData getByEventUserIdGuidId(long eventId, long userId, String guid) {
    final String _sql = "SELECT * FROM QuestionOrAnswerCacheData WHERE eventId = ? AND userId = ? AND guid = ?";
    // Takes a pooled query object sized for three arguments. It is returned to the pool in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null guid binds NULL. Because guid = NULL is never true in SQL, the lookup then returns
    // null.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final QuestionOrAnswerCacheData _result;
      // Only the first row is mapped and any further matches are ignored. An empty result gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new QuestionOrAnswerCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.guid = _cursor.getString(_cursorIndexOfGuid);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // A NULL timestamp reaches the converter as null instead of being read as 0.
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
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
