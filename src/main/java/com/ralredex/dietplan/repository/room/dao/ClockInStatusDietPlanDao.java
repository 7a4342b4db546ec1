/*
 * Room DAO for clock-in status rows in table_dp_clock_in_status, which are looked up and deleted
 * by groupId.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.ClockStatusDietPlanTable;

import java.util.List;

@Dao
public interface ClockInStatusDietPlanDao {

    @Query("SELECT * FROM table_dp_clock_in_status")
    List<ClockStatusDietPlanTable> findAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClockStatusDietPlanTable bean);

    /**
     * Returns null when no row has that groupId. Deleting a groupId that is not there changes
     * nothing.
     */
    @Query("SELECT * FROM table_dp_clock_in_status WHERE groupId = :groupId")
    ClockStatusDietPlanTable findById(String groupId);

    @Query("DELETE FROM table_dp_clock_in_status WHERE groupId = :groupId")
    void delete(String groupId);

}
