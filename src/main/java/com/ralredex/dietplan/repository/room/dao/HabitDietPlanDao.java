/*
 * Room DAO for habit rows in table_dp_habit, filtered by the int type column and addressed by
 * habitId.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;

import java.util.List;

@Dao
public interface HabitDietPlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addHabit( HabitDietPlanTable updateHabit);

    /**
     * Matches rows on the primary key habitId and changes nothing if no row has it.
     */
    @Update()
    void updateHabit( HabitDietPlanTable updateHabit);

    /**
     * Same as getListByType(1).
     */
    @Query("select * from table_dp_habit where type=1")
    List<HabitDietPlanTable> getList();

    @Query("select * from table_dp_habit where type=:type")
    List<HabitDietPlanTable> getListByType(int type);

    @Query("select * from table_dp_habit where type=:type")
    LiveData<List<HabitDietPlanTable>> getLiveDataListByType(int type);

    @Query("DELETE FROM table_dp_habit ")
    void deleteAll();

    @Query("DELETE FROM table_dp_habit where habitId=:habitId")
    void deleteHabit(long habitId);

    /**
     * Returns the type 0 habit with the highest priority, one of them on ties, or null if there is
     * none.
     */
    @Query("select * from table_dp_habit where type=0 order by priority desc limit 1")
    HabitDietPlanTable getLastHabit();

    @Query("select * from table_dp_habit where habitId=:habitId")
    HabitDietPlanTable getHabitById(long habitId);
}
