/*
 * Declares the Room queries for a table of per-key use counts: write one row, clear the table,
 * list all rows, and read one key's count.
 */
package com.didiglobal.dynamicstring.statistics.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class StrKeyUseFreqDao {
    /**
     * A row whose stringKey already exists is replaced whole, so the caller passes the full new
     * count rather than an increment.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(StrKeyUseFreqEntity entity);

    @Query("delete from StrKeyUseFreqEntity")
    public abstract int deleteAll();

    @Query("select * from StrKeyUseFreqEntity")
    public abstract List<StrKeyUseFreqEntity> getAll();

    /**
     * Matches the key exactly, including case and any % or _ characters. A miss
     * returns 0.
     */
    @Query("select useTimes from StrKeyUseFreqEntity where stringKey = :queriedStringKey limit 1")
    public abstract int getUseTimes(String queriedStringKey);
}
