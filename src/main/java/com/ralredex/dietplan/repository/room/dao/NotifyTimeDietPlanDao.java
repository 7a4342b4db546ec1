/*
 * Room data-access interface for notification times in table_dp_notify_time; rows are read in bulk
 * as a plain list or LiveData and removed by entity or by type value.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.NotifyTimeDietPlanTable;

import java.util.List;

@Dao
public interface NotifyTimeDietPlanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(NotifyTimeDietPlanTable table);

    /**
     * Uses Room's default abort strategy, so a duplicate key throws rather than overwriting.
     */
    @Insert()
    public void insert(List<NotifyTimeDietPlanTable> table);

    @Delete
    public void delete(NotifyTimeDietPlanTable table);

    @Delete
    void delete(List<NotifyTimeDietPlanTable> table);

    @Query("DELETE FROM table_dp_notify_time WHERE type = :type")
    void delete(int type);

    /**
     * Clears rows of both types in one statement; passing the same value twice acts like
     * delete(int).
     */
    @Query("DELETE FROM table_dp_notify_time WHERE type = :type1 or type = :type2")
    void delete(int type1, int type2);

    @Query("SELECT * FROM table_dp_notify_time")
    public LiveData<List<NotifyTimeDietPlanTable>> findAllObs();

    @Query("SELECT * FROM table_dp_notify_time")
    public List<NotifyTimeDietPlanTable> findAll();

}
