/*
 * Implements the DAO over a Room database. Inserts bind the five entity fields into an INSERT OR
 * REPLACE statement inside a transaction. The lookup binds event, user and section ids into a
 * pooled query and maps the first row back to an entity. Timestamps cross the database as nullable
 * longs through one JodaDateTimeConverter instance, which serves both directions.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.melrovio.sharedlibrary.data.converters.JodaDateTimeConverter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.model.ProgramOrSectionCacheData;

@SuppressWarnings("unchecked")
public class ProgramOrSectionDao_Impl implements ProgramOrSectionDao {
    private final RoomDatabase __db;

    /**
     * Builds and binds the insert statement; it is created once in the constructor and reused for
     * every insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfProgramOrSectionCacheData;

    private final JodaDateTimeConverter __jodaDateTimeConverter = new JodaDateTimeConverter();

    public ProgramOrSectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;

        this.__insertionAdapterOfProgramOrSectionCacheData = new EntityInsertionAdapter<ProgramOrSectionCacheData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ProgramOrSectionCacheData`(`eventId`,`userId`,`sectionId`,`json`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramOrSectionCacheData value) {
                // Bind positions 1 to 5 follow the column order in createQuery, so a new column
                // must be added to both in the same position.
                stmt.bindLong(1, value.eventId);
                stmt.bindLong(2, value.userId);
                stmt.bindLong(3, value.sectionId);
                // A null json is bound as SQL NULL instead of being passed to bindString.
                if (value.json == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.json);
                }

                final Long _tmp;
                // The converter turns the DateTime into a Long, and a null result is stored as
                // NULL.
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
    public void insertOrReplace(ProgramOrSectionCacheData data) {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block then rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfProgramOrSectionCacheData.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ProgramOrSectionCacheData getByEventUserId(long eventId, long userId, long sectionId) {
        final String _sql = "SELECT * FROM ProgramOrSectionCacheData WHERE eventId = ? AND userId = ? AND sectionId = ?";
        // Takes a statement sized for three arguments from Room's shared pool; it must be released
        // afterwards, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, sectionId);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Looking up each column by name throws if the result lacks that column, rather than
            // reading the wrong one.
            final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
            final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final ProgramOrSectionCacheData _result;
            // Only the first row is read, and with no rows the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new ProgramOrSectionCacheData();
                _result.eventId = _cursor.getLong(_cursorIndexOfEventId);
                _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                _result.sectionId = _cursor.getLong(_cursorIndexOfSectionId);
                _result.json = _cursor.getString(_cursorIndexOfJson);
                final Long _tmp;
                // A NULL timestamp stays null through the converter instead of being read as 0.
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
