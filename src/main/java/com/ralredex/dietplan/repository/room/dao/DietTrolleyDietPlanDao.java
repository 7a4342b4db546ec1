/*
 * Room DAO for table_dp_trolley_diet rows. It fetches rows by dietType, replaces on key conflict
 * when inserting and deletes by entity key.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.DietTrolleyTable;

@Dao
public interface DietTrolleyDietPlanDao {

    /**
     * Returns null when no row has that dietType.
     */
    @Query("select * from table_dp_trolley_diet where dietType=:dietType")
    DietTrolleyTable queryDietType(int dietType);

    @Delete
    void deleteDiet(DietTrolleyTable dietTrolleyTable);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(DietTrolleyTable entity);
}
