/*
 * Room DAO for DorvoNorTable rows in table_dp_record_diet. It gives per-day lists by createDate
 * string, inserts single rows with replace on conflict, and deletes rows matched by key.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.DorvoNorTable;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface DorvoNorDietPlanDao {


    @Query("SELECT * FROM table_dp_record_diet group by createDate order by createTime asc")
    List<DorvoNorTable> findAll();

    /**
     * Uses the default ABORT strategy, so a key that is already present makes the whole call
     * throw.
     */
    @Insert
    void insert(ArrayList<DorvoNorTable> bean);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DorvoNorTable bean);

    @Delete
    void delete(DorvoNorTable bean);

    @Query("SELECT * FROM table_dp_record_diet where createDate = :date order by createTime asc")
    List<DorvoNorTable> findDay(String date);

}
