package com.didiglobal.dynamicstring.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * <p>
 * 动态下发String数据表映射实体类
 *
 */

@Entity(
        tableName = "strings",
        indices = {
                @Index(
                        value = {"key", "lang", "appVersion"},
                        unique = true
                )
        }
        )
public class StringEntity {

    @ColumnInfo(name = "resId")
    public String resId;

    @ColumnInfo(name = "lang")
    public String lang;

    @ColumnInfo(name = "appVersion")
    public String appVersion;

    // key alone is the primary key, so the unique index on key, lang and appVersion adds no
    // constraint beyond it. Storing the same key for another language replaces the earlier row.
    @NonNull
    @ColumnInfo(name = "key")
    @PrimaryKey
    public String key;

    @ColumnInfo(name = "value")
    public String value;



    public StringEntity(String resId, String lang, String appVersion, String key, String value) {
        this.resId = resId;
        this.lang = lang;
        this.appVersion = appVersion;
        this.key = key;
        this.value = value;
    }


}
