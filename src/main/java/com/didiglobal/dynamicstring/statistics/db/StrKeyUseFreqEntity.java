/*
 * Room entity holding one row per string key with its use count. The key is a non-null primary
 * key.
 */
package com.didiglobal.dynamicstring.statistics.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class StrKeyUseFreqEntity {
    public StrKeyUseFreqEntity(@NonNull String stringKey, int useTimes) {
        this.stringKey = stringKey;
        this.useTimes = useTimes;
    }

    @PrimaryKey
    @NonNull
    public String stringKey;
    public int useTimes;
}
