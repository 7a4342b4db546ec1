/*
 * Room data-access interface for table_dp_local_diet_record, where each record is found by its
 * date string. Single rows can be read directly or as LiveData, and getFirstDorvoNor picks the row
 * with the lowest date.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;

import java.util.List;

@Dao
public interface LocalDorvoNorDietPlanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(LocalDorvoNorDietPlanTable table);

    /**
     * With no conflict strategy, Room aborts on a duplicate key and throws, instead of replacing
     * as the single-row insert does.
     */
    @Insert()
    public void insert(List<LocalDorvoNorDietPlanTable> table);

    @Delete
    public void delete(LocalDorvoNorDietPlanTable table);

    @Delete
    void delete(List<LocalDorvoNorDietPlanTable> table);

    @Query("SELECT * FROM table_dp_local_diet_record")
    public LiveData<List<LocalDorvoNorDietPlanTable>> findAllObs();

    @Query("SELECT * FROM table_dp_local_diet_record")
    public List<LocalDorvoNorDietPlanTable> findAll();

    /**
     * limit 1 with no order picks any one row if several share a date; null comes back when none
     * matches.
     */
    @Query("SELECT * FROM table_dp_local_diet_record where date = :date limit 1")
    public LocalDorvoNorDietPlanTable findByDay(String date);

    @Query("SELECT * FROM table_dp_local_diet_record where date = :date limit 1")
    public LiveData<LocalDorvoNorDietPlanTable> findByDayObs(String date);

    @Query("select * from table_dp_local_diet_record order by date asc limit 1")
    public LocalDorvoNorDietPlanTable getFirstDorvoNor();

}
