/*
 * Room data-access interface for per-day habit usage rows in table_dp_habit_every_day_used, looked
 * up by a day string and a habitId. Most reads sort by time descending; getEveryDayUsed applies no
 * order. Only getEveryDayUsedHabitByDay returns LiveData, which Room re-queries whenever the table
 * changes. Rows can be removed one at a time, per habit and day, per habit, or all at once.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;

import io.reactivex.Completable;

import java.util.List;

@Dao
public interface HabitEveryDayUsedDietPlanDao {
    /**
     * A row whose primary key already exists is overwritten, so saving the same record twice
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addUsedHabit(HabitEveryDayUsedDietPlanTable table);

    @Update
    void updateEveryDayUsedHabit(HabitEveryDayUsedDietPlanTable table);

    @Delete
    Completable deleteEveryDayUsedHabit(HabitEveryDayUsedDietPlanTable table);

    @Query("select * from table_dp_habit_every_day_used where day=:day order by time desc ")
    LiveData<List<HabitEveryDayUsedDietPlanTable>> getEveryDayUsedHabitByDay(String day);

    @Query("select * from table_dp_habit_every_day_used where day=:day and habitId=:habit order by time desc ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitByDay_id(String day, long habit);


    @Query("select * from table_dp_habit_every_day_used where habitId=:habitId order by time desc")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedByHabitId(long habitId);
    @Query("select * from table_dp_habit_every_day_used ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayUsed();

    /**
     * Same SQL as getEveryDayUsedHabitIdUntilDate; only the parameter order differs. If day is
     * stored as text, <= compares by character, so it follows calendar order only when every day
     * string uses one zero-padded layout.
     */
    @Query("select * from table_dp_habit_every_day_used where  habitId=:habit and day<=:date order by time desc ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitId(long habit,String date);
    @Query("select * from table_dp_habit_every_day_used where  habitId=:habit and day<=:date order by time desc ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitIdUntilDate(String date,long habit);
    @Query("select * from table_dp_habit_every_day_used where  day<=:date order by time desc ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayUsedHabitUntilDate(String date);
    @Query("DELETE FROM table_dp_habit_every_day_used where habitId = :habitId and day=:date")
    void deleteDayRecord(long habitId,String date);
    @Query("DELETE FROM table_dp_habit_every_day_used where habitId = :habitId")
    void delete(long habitId);

    /**
     * Both ends of the day range are inclusive; an empty list comes back when start is later than
     * end.
     */
    @Query("select * from table_dp_habit_every_day_used where day>= :start and day<=:end and habitId=:habitId order by time desc ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayByDay(String start, String end, long habitId);
    @Query("select * from table_dp_habit_every_day_used where day=:day order by time desc ")
    List<HabitEveryDayUsedDietPlanTable> getEveryDayByDay(String day);

    /**
     * Runs the same deletion as delete(long).
     */
    @Query("delete from table_dp_habit_every_day_used where habitId=:habitId")
    void deleteUsedHabitRecord(long habitId);
    @Query("DELETE FROM table_dp_habit_every_day_used ")
    void deleteAll();

}
