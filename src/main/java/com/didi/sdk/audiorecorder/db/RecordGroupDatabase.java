/*
 * Declares the Room database that stores RecordGroupResult rows in the file manual_record and
 * hands out one shared instance along with its DAO.
 */
package com.didi.sdk.audiorecorder.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import recording.RecordGroupResult;

@Database(entities = {RecordGroupResult.class}, version = 1, exportSchema = false)
public abstract class RecordGroupDatabase extends RoomDatabase {
    // Room supplies this method's body when the database is built.
    public abstract RecordGroupDao recordGroupDao();


    private static RecordGroupDatabase instance = null;

    // Synchronized so that concurrent first callers build only one instance. If the build throws,
    // the exception is dropped, instance stays null, null is returned, and the next call tries
    // again.
    public static synchronized RecordGroupDatabase getInstance(Context context) {
        if (instance == null) {
            try {
                instance = Room.databaseBuilder(context.getApplicationContext(),
                                RecordGroupDatabase.class, "manual_record")
                        .addMigrations(migration1To2)
                        .addMigrations(migration2To3)
                        .allowMainThreadQueries()
                        .build();
            } catch (Exception e) {

            }
        }
        return instance;
    }

    // Room runs this only when it upgrades an existing database file from version 1 to 2.
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 执行数据库结构变更的SQL语句
            database.execSQL("ALTER TABLE record_result ADD COLUMN userId TEXT");
        }
    };

    private static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 添加新的列 "businessAlias"
            database.execSQL("ALTER TABLE record_result ADD COLUMN businessAlias TEXT");
        }
    };
}
