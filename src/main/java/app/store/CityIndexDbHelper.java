/*
 * Opens the "didi.db" SQLite database at schema version 26 and defines the city_index table. The
 * constructor opens a writable database right away, which makes SQLiteOpenHelper run onCreate or
 * onUpgrade before the constructor returns.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CityIndexDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public CityIndexDbHelper(Context context) {
        super(context, "didi.db", null, 26);
        database = getWritableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Below version 1, the table is dropped and rebuilt. Versions 1 to 16 only create it if
        // absent, ignoring any error. Versions 17 to 25 are left as they are; for example, an
        // upgrade from 20 runs no SQL.
        if (oldVersion < 1) {
            dropCityIndexTable(db);
            onCreate(db);
        } else if (oldVersion < 17){
            try {
                db.execSQL("create table if not exists city_index" + "(" +
                        "_id integer primary key autoincrement," +
                        "cityid int default 0," +
                        "groupName text," +
                        "cityName text," +
                        "tags text" +
                        ");");
            } catch (Exception e) {}
        }
    }

    public void createCityIndexTable(SQLiteDatabase database){
        database.execSQL("create table if not exists city_index" + "(" +
                "_id integer primary key autoincrement," +
                "cityid int default 0," +
                "groupName text," +
                "cityName text," +
                "tags text" +
                ");");
    }

    public void dropCityIndexTable(SQLiteDatabase database){
        database.execSQL("DROP TABLE IF EXISTS city_index");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createCityIndexTable(db);
    }
}
