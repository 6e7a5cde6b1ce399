/*
 * Declares Room access to the cached program and section rows: a write that replaces a row with
 * the same key, and a lookup by event, user and section id.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.programOrSection.model.ProgramOrSectionCacheData;

@Dao
public interface ProgramOrSectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(ProgramOrSectionCacheData data);

    /**
     * Returns null when no row matches. Callers pass sectionId -1 for the program row and 2 for
     * the sections row.
     */
    @Query("SELECT * FROM ProgramOrSectionCacheData WHERE eventId = :eventId AND userId = :userId AND sectionId = :sectionId")
    ProgramOrSectionCacheData getByEventUserId(long eventId, long userId, long sectionId);

}
