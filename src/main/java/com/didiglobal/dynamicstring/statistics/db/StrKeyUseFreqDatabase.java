/*
 * Defines the Room database that holds the use-count table and hands out one process-wide instance
 * of it. getInstance uses double-checked locking on a volatile field. The first caller's Context
 * builds the database, and every later call returns that same object whatever Context it passes.
 */
package com.didiglobal.dynamicstring.statistics.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {StrKeyUseFreqEntity.class}, version = 1, exportSchema = false)
public abstract class StrKeyUseFreqDatabase extends RoomDatabase {
    public abstract StrKeyUseFreqDao getDao();

    private static volatile StrKeyUseFreqDatabase instance;

    public static StrKeyUseFreqDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (StrKeyUseFreqDatabase.class) {
                if (instance == null) {
                    // With destructive fallback, a version change that has no migration drops and
                    // recreates the table, losing all stored counts. Queries are also permitted on
                    // the main thread.
                    instance = Room.databaseBuilder(context,
                            StrKeyUseFreqDatabase.class, "str_key_use_freq.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
