/*
 * Implements the gallery cache DAO on a RoomDatabase using explicit SQL statements and cursor
 * reads. The constructor builds one insertion adapter whose INSERT OR REPLACE statement binds the
 * entity's four fields in column order, turning the DateTime timestamp into a nullable Long
 * through the converter field. insertOrReplace runs that adapter inside a transaction.
 * getByEventUserId binds both ids into a pooled query, copies the first row into a new entity,
 * converts the timestamp back, and closes the cursor and releases the query even when reading
 * throws.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.gallery.model.GalleryCacheData;

@SuppressWarnings({"unchecked", "deprecation"})
public class GalleryDao_Impl implements GalleryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGalleryCacheData;

  // One converter instance is used both for writing timestamps (toLong) and for reading them back
  // (toDate).
  private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

  public GalleryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are 1-based and follow the column list in createQuery, so bind must use the
    // same order: eventId 1, userId 2, json 3, timestamp 4.
    this.__insertionAdapterOfGalleryCacheData = new EntityInsertionAdapter<GalleryCacheData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GalleryCacheData`(`eventId`,`userId`,`json`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalleryCacheData value) {
        stmt.bindLong(1, value.eventId);
        stmt.bindLong(2, value.userId);
        // A null json is stored explicitly as SQL NULL instead of being passed to bindString.
        if (value.json == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.json);
        }
        final Long _tmp;
        _tmp = __jodaDateTimeConverter.toLong(value.timestamp);
        // A null result from the converter is stored as SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
  }

  @Override
  public void insertOrReplace(GalleryCacheData data) {
    // The transaction commits only if insert returns without throwing; endTransaction in finally
    // rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGalleryCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GalleryCacheData getByEventUserId(long eventId, long userId) {
    final String _sql = "SELECT * FROM GalleryCacheData WHERE eventId = ? AND userId = ?";
    // Acquires a pooled query with two argument slots; it is released in the finally block so the
    // slot goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a missing column throws before any row is read.
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final GalleryCacheData _result;
      if(_cursor.moveToFirst()) {
        _result = new GalleryCacheData();
        _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        final Long _tmp;
        // NULL is checked first because getLong on a NULL column gives 0, which would turn into a
        // real timestamp.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = __jodaDateTimeConverter.toDate(_tmp);
      } else {
        // No matching row yields null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
