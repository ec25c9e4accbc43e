/*
 * Holds one lazily built Room database named string_fix.db, whose only table maps StringEntity,
 * and exposes its DAO.
 */
package com.didiglobal.dynamicstring.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {StringEntity.class}, version = 4, exportSchema = false)
public abstract class StringDatabase extends RoomDatabase {

    private static StringDatabase instance;

    public static StringDatabase getInstance(Context context) {
        if (instance == null) {
            // On a version change with no migration, the table is dropped and recreated, so stored
            // strings are lost.
            instance = Room.databaseBuilder(context, StringDatabase.class, "string_fix.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract StringDao stringDao();

}
