/*
 * Room DAO that reads and writes body state records in table_dp_body_state_record, either by day
 * string or all at once.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.BodyStateRecordDietPlanTable;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface BodyStateRecordDietPlanDao {


    /**
     * Grouping by createDate returns one row per day, and SQLite takes the other columns from one
     * row of that group.
     */
    @Query("SELECT * FROM table_dp_body_state_record group by createDate order by createTime asc")
    List<BodyStateRecordDietPlanTable> findAll();

    /**
     * Uses Room's default ABORT strategy, so one conflicting key makes the call throw. The
     * single-row insert replaces instead.
     */
    @Insert
    void insert(ArrayList<BodyStateRecordDietPlanTable> bean);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BodyStateRecordDietPlanTable bean);

    @Delete
    void delete(BodyStateRecordDietPlanTable bean);

    @Query("SELECT * FROM table_dp_body_state_record where createDate = :date order by createTime asc")
    List<BodyStateRecordDietPlanTable> findDay(String date);

}
