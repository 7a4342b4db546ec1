/*
 * Room data-access interface storing search history in table_dp_history_record_search;
 * queryDataByType reads one type's records, and records are removed singly or as a list.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.HistoryRecordSearchTable;

import java.util.List;

@Dao
public interface HistoryRecordSearchDietPlanDao {
    /**
     * REPLACE makes re-adding a record with an existing key overwrite it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void addSearchHistoryRecord(HistoryRecordSearchTable record);

    @Delete
    public void deleteSearchRecord(HistoryRecordSearchTable record);

    @Delete
    void deleteAllSearchRecord(List<HistoryRecordSearchTable> records);

    @Query("select * from table_dp_history_record_search where type=:type")
    public List<HistoryRecordSearchTable> queryDataByType(int type);


}
