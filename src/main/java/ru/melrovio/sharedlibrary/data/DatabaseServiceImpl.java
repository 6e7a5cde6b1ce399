/*
 * Builds one Room database file named "data-database" in the constructor and returns that same
 * instance on every getEventDatabase call.
 */
package ru.melrovio.sharedlibrary.data;

import android.arch.persistence.room.Room;
import android.content.Context;

public class DatabaseServiceImpl implements DatabaseService {

    private EventDatabase eventDatabase;
    private Context context;

    public DatabaseServiceImpl(Context context) {
        this.context = context;
        initDatabase();
    }

    private void initDatabase() {
        eventDatabase = Room.databaseBuilder(context, EventDatabase.class, "data-database")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Override
    public EventDatabase getEventDatabase() {
        return eventDatabase;
    }
}
