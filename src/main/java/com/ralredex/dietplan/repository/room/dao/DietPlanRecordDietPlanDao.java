/*
 * Room DAO that reads, writes and deletes rows of table_dp_diet_lan_record, mostly ordered by
 * startEatTime. The same queries come back as plain values, LiveData or RxJava Observables.
 * Several queries treat endEatTime > 0 as the mark of a finished record.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordWaterBean;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface DietPlanRecordDietPlanDao {

    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime asc")
    List<DietPlanRecordDietPlanTable> findAll();

    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime desc")
    List<DietPlanRecordDietPlanTable> findAllDesc();

    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime desc")
    LiveData<List<DietPlanRecordDietPlanTable>> findAllObs();

    /**
     * Adds up the water for the calendar day each record starts on. startEatTime is in
     * milliseconds, so it is divided by 1000 and formatted as a UTC date. For example, 86400000
     * becomes '1970-01-02', which is matched against yearDay. Grouping by recordId gives one row
     * per record. With no water rows, the left join leaves waterMl null. isSync is always the
     * literal string 'true'.
     */
    @Query("SELECT a.recordId as recordId, a.startEatTime as startEatTime ,a.endEatTime as endEatTime,a.feelState as feelState, a.bodyState as bodyState,a.otherBodyState as otherBodyState,a.eatState as eatState,a.snack as snack,a.recordStr as recordStr,a.photos as photos,'true' as isSync,sum(b.waterml) as waterMl, a.diet as diet, a.type as type,a.weekList as weekList, a.weekTimeList as weekTimeList  FROM table_dp_diet_lan_record as a  left join table_dp_record_water as b on  strftime('%Y-%m-%d',datetime(a.startEatTime/1000,'unixepoch') )=b.yearDay group by a.recordId order by startEatTime desc")
    LiveData<List<DietPlanRecordWaterBean>> findAllWithWaterObs();

    /**
     * Rows that clash on a unique key are overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DietPlanRecordDietPlanTable bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DietPlanRecordDietPlanTable> bean);

    @Query("SELECT * FROM table_dp_diet_lan_record WHERE recordId = :recordId")
    DietPlanRecordDietPlanTable findById(String recordId);

    @Query("SELECT * FROM table_dp_diet_lan_record WHERE recordId = :recordId")
    Observable<DietPlanRecordDietPlanTable> findByIdObserver(String recordId);

    /**
     * Counts only finished records. COUNT(startEatTime) also skips rows whose startEatTime is
     * null.
     */
    @Query("SELECT COUNT(startEatTime) FROM table_dp_diet_lan_record where endEatTime > 0")
    int findFastingCount();

    /**
     * The limit makes this emit the newest record, or null if the table is empty.
     */
    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime desc limit 1")
    LiveData<DietPlanRecordDietPlanTable> findByTimeNewObs();

    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime asc")
    Observable<List<DietPlanRecordDietPlanTable>> findAllObserver();

    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime desc limit 1")
    DietPlanRecordDietPlanTable findByTimeNew();

    @Query("SELECT * FROM table_dp_diet_lan_record order by startEatTime asc limit 1")
    DietPlanRecordDietPlanTable findFirst();

    @Query("SELECT COUNT(*) FROM table_dp_diet_lan_record")
    int findCount();

    @Delete
    void delete(List<DietPlanRecordDietPlanTable> list);


    @Delete
    void delete(DietPlanRecordDietPlanTable bean);

    @Query("DELETE FROM table_dp_diet_lan_record WHERE recordId = :recordId")
    void delete(String recordId);

    /**
     * Removes every record that starts or ends after the given time. An unfinished record
     * (endEatTime 0) is removed only if it starts after that time.
     */
    @Query("DELETE FROM table_dp_diet_lan_record WHERE :time < endEatTime or :time < startEatTime")
    void deleteUndoneOrContain(long time);

    /**
     * Removes records whose span holds the range's start or end, and finished records that lie
     * fully inside it. Records that only touch a bound are kept because the comparisons are strict.
     */
    @Query("DELETE FROM table_dp_diet_lan_record where (:startTime > startEatTime and :startTime < endEatTime) or (:endTime > startEatTime and :endTime < endEatTime) or (:startTime < startEatTime and :endTime > endEatTime and endEatTime > 0)")
    void deleteContainTimeAll(long startTime, long endTime);

    /**
     * Only finished records with a positive start are removed, and only if they start strictly
     * after the given time.
     */
    @Query("DELETE FROM table_dp_diet_lan_record where endEatTime > 0 and startEatTime > 0 and :startEatTime < startEatTime")
    void deleteStartTimeAfterAll(long startEatTime);

    /**
     * Like deleteUndoneOrContain, but unfinished records are always kept.
     */
    @Query("DELETE FROM table_dp_diet_lan_record where endEatTime > 0 and (:time < endEatTime or :time < startEatTime)")
    void deleteTimeAfterAll(long time);

}
