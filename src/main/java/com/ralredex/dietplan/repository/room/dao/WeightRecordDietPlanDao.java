/*
 * Room data-access interface for weight records in table_dp_record_weight, returning the latest,
 * first, heaviest and lightest entries and series averaged by day, week or month. The aggregate
 * queries alias their results to the entity's own columns and set synData to the string 'true', so
 * each grouped row reads as a normal WeightRecordDietPlanTable. Week and month grouping passes
 * data_day through SQLite strftime, so data_day must be a date SQLite can parse. The last three
 * queries read table_dp_diet_lan_record instead and sum eating-window hours into LabelHolder rows.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.ui.anim.progress.LabelHolder;

import com.ralredex.dietplan.repository.data.WeekWeightData;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface WeightRecordDietPlanDao {

    /**
     * Both insert variants replace a row with the same key; this one waits for a subscriber, while
     * addWeight1 runs on the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addWeight(WeightRecordDietPlanTable table);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addWeight1(WeightRecordDietPlanTable table);

    @Update()
    void updateWeight(WeightRecordDietPlanTable table);

    @Delete
    Completable deleteWeight(WeightRecordDietPlanTable table);

    /**
     * The four latest-weight queries share this SQL and differ only in return type; the plain ones
     * return null on an empty table.
     */
    @Query(value = "select * from table_dp_record_weight order by dataTime desc limit 1")
    Observable<WeightRecordDietPlanTable> getCurrentWeight();

    @Query(value = "select * from table_dp_record_weight order by dataTime desc limit 1")
    WeightRecordDietPlanTable getCurrentWeightNew();

    @Query(value = "select * from table_dp_record_weight order by dataTime desc limit 1")
    WeightRecordDietPlanTable getCurrentWeight1();

    @Query(value = "select * from table_dp_record_weight order by dataTime desc limit 1")
    LiveData<WeightRecordDietPlanTable> getCurrentWeightObs();

    @Query(value = "select * from table_dp_record_weight order by dataTime desc limit 5")
    Observable<List<WeightRecordDietPlanTable>> getTop5Weight();

    @Query(value = "select * from table_dp_record_weight order by dataTime asc limit 1")
    WeightRecordDietPlanTable getFirstWeight1();

    @Query(value = "select * from table_dp_record_weight order by dataTime asc limit 1")
    Observable<WeightRecordDietPlanTable> getFirstWeight();

    @Query(value = "select * from table_dp_record_weight where data_day = :day")
    Observable<WeightRecordDietPlanTable> getTodayData(String day);

    @Query(value = "select * from table_dp_record_weight Order by weight desc  limit 1")
    Observable<WeightRecordDietPlanTable> getMaxWeight();

    /**
     * Sorts ascending by default, so this returns the lightest record.
     */
    @Query(value = "select * from table_dp_record_weight Order by weight limit 1")
    Observable<WeightRecordDietPlanTable> getMinWeight();

    /**
     * Groups by the day column, not data_day; with a lone max(), SQLite takes the bare columns
     * from the row with the greatest dataTime.
     */
    @Query(value = "select  weightId, weight, day,time,data_day ,day_of_time, max(dataTime) as dataTime  ," +
            "'true' as synData from table_dp_record_weight group by day")
    Observable<List<WeightRecordDietPlanTable>> getAllDataByDay1();

    /**
     * Weight is the mean of the day's entries, for example 70.0 and 71.0 give 70.5; the id and
     * times are each a minimum and may come from different rows.
     */
    @Query(value = "select  min(weightId) as weightId, avg(weight)  as weight, min(data_day) as data_day ,min(day_of_time) as day_of_time,min(dataTime) as dataTime  ," +
            "'true' as synData from table_dp_record_weight group by data_day ")
    Observable<List<WeightRecordDietPlanTable>> getAllDataByDay();

    /**
     * The dataTime range is inclusive, and the result is ordered by each day's earliest time.
     */
    @Query(value = "select  min(weightId) as weightId, avg(weight)  as weight, min(data_day) as data_day ,min(day_of_time) as day_of_time," +
            "min(dataTime) as dataTime  ,'true' as synData from table_dp_record_weight where dataTime>=:startTime" +
            " and dataTime<=:endTime group by data_day order by dataTime")
    Single<List<WeightRecordDietPlanTable>> getAllDataByDay(long startTime,long endTime);


    @Query(value = "select * from table_dp_record_weight order by dataTime ")
    Observable<List<WeightRecordDietPlanTable>> getAllDataByDayNotAvg();

    @Query(value = "select * from table_dp_record_weight order by dataTime desc limit 3")
    Observable<List<WeightRecordDietPlanTable>> getAllDataByDayNotAvgLimit();

    /**
     * %W numbers weeks from Monday, and days before the year's first Monday fall in week 00, so a
     * week spanning New Year splits into two groups.
     */
    @Query(value = "select strftime('%Y-%W',data_day) as weekY,avg(weight) as weight,min(dataTime) as dataTime," +
            "min(data_day) as data_day ,min(weightId) as weightId," +
            "min(day_of_time) as day_of_time, 'true'  as synData from table_dp_record_weight " +
            " group by weekY order by dataTime")
    Observable<List<WeightRecordDietPlanTable>> getAllDataByWake();

    /**
     * Monthly counterpart of getAllDataByWake, averaging every entry in the month.
     */
    @Query(value = "select strftime('%Y-%m',data_day) as monthDay,avg(weight) as weight,min(dataTime) as dataTime," +
            "min(data_day) as data_day ,min(weightId) as weightId," +
            "min(day_of_time) as day_of_time, 'true'  as synData from table_dp_record_weight " +
            " group by monthDay order by dataTime")
    Observable<List<WeightRecordDietPlanTable>> getAllDataByMonth();

    @Query("DELETE FROM table_dp_record_weight ")
    void deleteAll();

    //本周数据
    @Query("select data_day,weight,strftime('%w',data_day) as week,max(dataTime) from table_dp_record_weight" +
            " where strftime('%Y-%W',data_day) = strftime('%Y-%W','now') group by data_day")
    LiveData<List<WeekWeightData>> queryWeightByWeek();

    /**
     * 'now' is UTC, so near midnight the current week can differ from local time; %w gives 0 for
     * Sunday to 6 for Saturday, and the bare weight comes from each day's latest entry.
     */
    @Query("select data_day,weight,strftime('%w',data_day) as week,max(dataTime) from table_dp_record_weight" +
            " where strftime('%Y-%W',data_day) = strftime('%Y-%W','now') group by data_day")
    List<WeekWeightData> queryWeightByWeek1();

    @Query("select * from table_dp_record_weight where data_day = :day order by dataTime desc limit 1")
    WeightRecordDietPlanTable getDayData(String day);

    /**
     * Milliseconds become UTC days, with no localtime modifier. Each row's hours are truncated
     * before summing, e.g. 5,400,000 ms (90 min) counts as 1. Both startEatTime and endEatTime
     * are checked for -1, as in the week and month queries.
     */
    @Query("select startEatTime as dateTime ,strftime('%Y-%m-%d',datetime(startEatTime/1000,'unixepoch')) " +
            "as dietPlanKeyStr ,sum((endEatTime-startEatTime)/1000/60/60) as dietPlanHour from table_dp_diet_lan_record " +
            "where endEatTime!=-1  and startEatTime!=-1 group by dietPlanKeyStr")
    Observable<List<LabelHolder>> queryAllDietPlanTimeByDay();

    /**
     * Month variant of the daily hours query; each record adds only whole hours, truncated before
     * summing, so two 90-minute windows add 2, not 3.
     */
    @Query("select startEatTime as dateTime ,strftime('%Y-%m',datetime(startEatTime/1000,'unixepoch'))" +
            " as dietPlanKeyStr ,sum((endEatTime-startEatTime)/1000/60/60) as dietPlanHour from table_dp_diet_lan_record" +
            " where endEatTime!=-1  and startEatTime!=-1 group by dietPlanKeyStr")
    Observable<List<LabelHolder>> queryAllDietPlanTimeByMonth();


    /**
     * Groups by UTC year and Monday-based week number.
     */
    @Query("select startEatTime as dateTime ,strftime('%Y-%W',datetime(startEatTime/1000,'unixepoch')) " +
            "as dietPlanKeyStr ,sum((endEatTime-startEatTime)/1000/60/60) as dietPlanHour from table_dp_diet_lan_record " +
            "where endEatTime!=-1  and startEatTime!=-1 group by dietPlanKeyStr")
    Observable<List<LabelHolder>> queryAllDietPlanTimeByWeek();


}
