package com.didiglobal.dynamicstring.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * <p>
 * 动态下发String数据表映射实体类
 *
 */

@Entity(
        tableName = "strings",
        primaryKeys = {"key", "lang", "appVersion"},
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

    @NonNull
    @ColumnInfo(name = "lang")
    public String lang;

    @NonNull
    @ColumnInfo(name = "appVersion")
    public String appVersion;

    // key, lang and appVersion together are the primary key, so the same key is kept once for
    // each language and app version; storing it again for the same pair replaces that row.
    @NonNull
    @ColumnInfo(name = "key")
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
