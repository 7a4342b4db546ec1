/*
 * Room data-access interface for drinking records in table_dp_record_water, each with an amount in
 * waterml, a yearDay string and a dataTime timestamp. Several queries fold rows into one
 * WaterRecordDietPlanTable per day, week or month by aliasing aggregates to the entity's column
 * names. Observable and LiveData results re-emit when the table changes; Single emits once.
 */
package com.ralredex.dietplan.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface WaterRecordDietPlanDao {

    @Query("select * from table_dp_record_water where yearDay=:day order by dataTime desc")
    Observable<List<WaterRecordDietPlanTable>> queryDataByDay(String day);

    /**
     * Inserts or replaces a water row; the Completable runs the insert only once subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addWeight(WaterRecordDietPlanTable table);

    @Delete
    Completable deleteDrinkingItem(WaterRecordDietPlanTable table);

    @Delete
    Completable deleteDrinkingItem(List<WaterRecordDietPlanTable> table);

    @Query("select * from table_dp_record_water where yearDay=:day")
    List<WaterRecordDietPlanTable> getDayWater(String day);

    @Query("select * from table_dp_record_water order by dataTime asc limit 1")
    WaterRecordDietPlanTable getFirstDrinking();


    @Query("select * from table_dp_record_water where yearDay=:day")
    LiveData<List<WaterRecordDietPlanTable>> getCurrentDayWater(String day);

    /**
     * An aggregate with no group by always yields one row: for a day without records sum and max
     * are null, and coalesce turns yearDay into an empty string that callers can test for.
     */
    @Query("select min(waterId) as waterId , sum(waterml) as waterml, coalesce(max(yearDay),'') as yearDay ,max(dataTime) as dataTime from table_dp_record_water where yearDay=:day")
    Observable<WaterRecordDietPlanTable> queryCurrentDaySumWater(String day);

    @Query("select min(waterId) as waterId , sum(waterml) as waterml, coalesce(max(yearDay),'') as yearDay ,max(dataTime) as dataTime from table_dp_record_water where yearDay=:day")
    LiveData<WaterRecordDietPlanTable> queryCurrentDayLiveSumWater(String day);

    /**
     * Unlike the coalesce variants, yearDay here is null when the day has no records.
     */
    @Query("select min(waterId) as waterId , sum(waterml) as waterml,max(yearDay) as yearDay ,max(dataTime) as dataTime from table_dp_record_water where yearDay=:day")
    WaterRecordDietPlanTable queryCurrentDaySumWater1(String day);

    @Query("select min(waterId) as waterId , sum(waterml) as waterml,max(yearDay) as yearDay ,max(dataTime) as dataTime from table_dp_record_water where yearDay=:day")
    LiveData<WaterRecordDietPlanTable> queryCurrentDaySumWaterObs(String day);


    @Query("select  min(waterId) as waterId, sum(waterml)  as waterml, max(yearDay) as yearDay ,min(dataTime) as dataTime  from table_dp_record_water group by yearDay")
    Observable<List<WaterRecordDietPlanTable>> getAllDataByDay();

    /**
     * Only rows whose dataTime lies in the inclusive range are grouped, one entry per yearDay.
     */
    @Query("select  min(waterId) as waterId, sum(waterml)  as waterml, max(yearDay) as yearDay ,min(dataTime) as dataTime  from table_dp_record_water where dataTime>=:startTime and dataTime<=:endTime  group by yearDay")
    Single<List<WaterRecordDietPlanTable>> getAllDataByDay(long startTime,long endTime);

    /**
     * Averages over the recorded span, not the whole week: the sum is divided by the days from the
     * first to the last yearDay with data, plus one. For example, 1500 ml on Monday and 1500 ml on
     * Wednesday give 3000/(2+1)=1000. If strftime cannot read yearDay as a date, the divisor and
     * waterml are null.
     */
    @Query("select strftime('%Y-%W',yearDay) as week, max(waterId) as waterId ,sum(waterml)/( (max(strftime('%s',yearDay)) - min(strftime('%s',yearDay)))/(24*3600)+1) as waterml ,max(yearDay)" +
            " as yearDay ,max(dataTime) as dataTime from table_dp_record_water  group by week")
    Observable<List<WaterRecordDietPlanTable>> getAllDataByWake();

    /**
     * Same span-based daily average, grouped by year and month.
     */
    @Query("select strftime('%Y-%m',yearDay) as week, max(waterId) as waterId " +
            ",sum(waterml)/( (max(strftime('%s',yearDay)) - min(strftime('%s',yearDay)))/(24*3600)+1) as " +
            "waterml ,max(yearDay) as yearDay ,max(dataTime) as dataTime from table_dp_record_water  group by week")
    Observable<List<WaterRecordDietPlanTable>> getAllDataByMonth();

    @Query("DELETE FROM table_dp_record_water WHERE yearDay = :day")
    void deleteDayAllData(String day);

    /**
     * The aggregate already reduces the day to one row, so order by and limit change nothing;
     * dataTime is the day's earliest.
     */
    @Query("select  min(waterId) as waterId, sum(waterml)  as waterml, max(yearDay) as yearDay ,min(dataTime) as dataTime from table_dp_record_water where yearDay = :day order by dataTime limit 1")
    WaterRecordDietPlanTable getDayData(String day);



}
