/*
 * Room data-access interface for the habits in use, stored in table_dp_habit_used and looked up by
 * habitId. Its lists are sorted by priority ascending, and updateSortList writes a reordered list
 * back in one call, so a caller can change priorities and save them together.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;

import io.reactivex.Completable;

import java.util.List;

@Dao
public interface HabitUsedDietPlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addUsedHabit(HabitUsedDietPlanTable table);
    @Update
    void updateUsedHabit(HabitUsedDietPlanTable table);

    @Delete
    Completable deleteUsedHabit(HabitUsedDietPlanTable table);

    /**
     * Returns null when no row has that habitId.
     */
    @Query("select * from table_dp_habit_used where habitId=:habitId ")
    HabitUsedDietPlanTable getUsedHabitById(long habitId);
    @Query("select * from table_dp_habit_used order by priority asc ")
    LiveData<List<HabitUsedDietPlanTable>> getUsedHabitObs();
    @Query("select * from table_dp_habit_used order by priority asc ")
    List<HabitUsedDietPlanTable> getUsedHabit();
    @Update
    void updateSortList(List<HabitUsedDietPlanTable> sort);

    /**
     * desc is quoted with backticks because it is an SQL keyword; an unknown habitId changes no
     * rows.
     */
    @Query("UPDATE table_dp_habit_used SET `desc` = :content WHERE habitId = :habitId")
    void updateHabitDesc(long habitId,String content);

    @Query("select * from table_dp_habit_used where habitId!=:habitId order by priority asc ")
    List<HabitUsedDietPlanTable> getEditUsedHabitExceptId(long habitId);

    @Query("DELETE FROM table_dp_habit_used where habitId = :habitId")
    void delete(long habitId);

    @Query("DELETE FROM table_dp_habit_used ")
    void deleteAll();
}
