/*
 * Room DAO for girth records in table_dp_girth_record, looked up by the dataTime timestamp, with
 * both reactive and blocking forms of the same query.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.BodyGirthRecordDietPlanTable;

import io.reactivex.Completable;
import io.reactivex.Observable;

@Dao
public interface BodyGirthRecordDietPlanDao {

    /**
     * Room runs the insert only when the Completable is subscribed, and a row with the same
     * primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Completable addGirth(BodyGirthRecordDietPlanTable girthRecord);

    @Query("select * from table_dp_girth_record where dataTime=:dataTime")
    public Observable<BodyGirthRecordDietPlanTable> rxQueryDataByDataTime(long dataTime);

    /**
     * Blocking form of rxQueryDataByDataTime that returns null when no row has that dataTime.
     */
    @Query("select * from table_dp_girth_record where dataTime=:dataTime")
    public BodyGirthRecordDietPlanTable queryDataByDataTime(Long dataTime);

    /**
     * Descending order means this returns the latest-dated record. It returns null when the table
     * is empty.
     */
    @Query("select * from table_dp_girth_record order by dataTime desc limit 1")
    BodyGirthRecordDietPlanTable getCurrentGirth();

    /**
     * Returns the newest record with the given updateName, or null when none match.
     */
    @Query("select * from table_dp_girth_record where updateName=:name order by dataTime desc limit 1")
    public BodyGirthRecordDietPlanTable queryLastUpdateGirth(String name);
}
