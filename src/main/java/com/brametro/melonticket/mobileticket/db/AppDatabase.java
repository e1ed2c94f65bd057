/*
 * Holds the app's single Room database and hands it out lazily. The first caller of getInstance
 * builds it under a class lock, and later callers read the volatile INSTANCE field without
 * locking. The database exposes SyncDao.
 */
package com.brametro.melonticket.mobileticket.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.SyncDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so a thread that sees a non-null value also sees the fully built database written
     * under the lock.
     */
    public static volatile AppDatabase INSTANCE = null;
    public static final Companion Companion = new Companion();

    public abstract SyncDao syncDao();

    /** The one database of the app, in one file, opened on first use. */
    public static final class Companion {
        public static final String NAME = "mobileticket.db";

        public AppDatabase getInstance(Context context) {
            AppDatabase instance = INSTANCE;
            if (instance == null) {
                synchronized (AppDatabase.class) {
                    // Read again under the lock so two threads that both saw null build only one
                    // database.
                    instance = INSTANCE;
                    if (instance == null) {
                        // The application context is used so the cached database holds no
                        // reference to the activity or service that asked first.
                        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, NAME).build();
                        INSTANCE = instance;
                    }
                }
            }
            return instance;
        }
    }
}
