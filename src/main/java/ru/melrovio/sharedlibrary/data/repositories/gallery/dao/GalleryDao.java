/*
 * Declares Room access to the gallery cache table: an insert that replaces any row with the same
 * key, and a lookup of one row by event and user id.
 */
package ru.melrovio.sharedlibrary.data.repositories.gallery.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import ru.melrovio.sharedlibrary.data.repositories.gallery.model.GalleryCacheData;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface GalleryDao {

    @Insert(onConflict = REPLACE)
    void insertOrReplace(GalleryCacheData data);

    /**
     * Returns null when nothing matches; the pair is the entity's primary key, so at most one row
     * can match.
     */
    @Query("SELECT * FROM GalleryCacheData WHERE eventId = :eventId AND userId = :userId")
    GalleryCacheData getByEventUserId(long eventId, long userId);

}
