package com.didiglobal.dynamicstring.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * <p>
 * 动态下发String数据表操作Dao
 *
 */

@Dao
public abstract class StringDao {

    /**
     * REPLACE overwrites any existing row that has the same key, lang and appVersion.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<StringEntity> entities);

    /**
     * The query has no fallback: a lang or appVersion with no stored rows returns an empty list.
     */
    @Query("select * from strings where lang = :lang and appVersion = :appVersion")
    public abstract List<StringEntity> selectByLangAndAppVersion(String lang,String appVersion);

}
