/*
 * Computes summary figures from a list of diet plan records and writes them into a
 * WaterStatProvider's text views. Each stretch from one record's end eating time to the next
 * record's start counts as a gap. From the gaps it derives their count, the longest and shortest
 * gap in whole hours, and the longest run of calendar days covered by gaps that follow each other
 * without a day's break. The list is expected in time order, because gaps are taken between
 * neighbours. The holder's cached fields carry the working values and are reset on every emission.
 */
package app.month.view;

import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import app.util.DateFormatUtils;
import app.util.ElapsedTimeId;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DurationStatsObserver implements Observer {
    public final WaterStatProvider holder;

    public DurationStatsObserver(WaterStatProvider holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object obj) {
        List<DietPlanRecordDietPlanTable> records = (List<DietPlanRecordDietPlanTable>) obj;
        // All counters are reset first, so a null or empty list shows zeros everywhere.
        holder.cachedDay = 0;
        holder.cachedWeek = 0;
        holder.cachedUpdate = 0;
        holder.cachedMonth = 0;
        holder.cachedTotal = 0;
        if (records != null && !records.isEmpty()) {
            // Number of gaps, one fewer than the records. A single record gives 0 and skips the
            // gap loop.
            holder.cachedDay = records.size() - 1;
            Calendar.getInstance();
            if (records.size() > 1) {
                // 相邻两条记录之间的间隔
                ArrayList<DietPlanRecordDietPlanTable> gaps = new ArrayList<>();
                // Gap i runs from record i's end eating time to record i+1's start eating time.
                // The new object carries only those two times and a fresh id.
                for (int i = 0; i < records.size() - 1; i++) {
                    DietPlanRecordDietPlanTable gap = new DietPlanRecordDietPlanTable();
                    gap.setRecordId(ElapsedTimeId.elapsedRealtimeString());
                    gap.setStartEatTime(records.get(i).getEndEatTime());
                    gap.setEndEatTime(records.get(i + 1).getStartEatTime());
                    gaps.add(gap);
                }
                for (int index = 0; index < gaps.size(); index++) {
                    int previousIndex = index - 1;
                    DietPlanRecordDietPlanTable previousGap;
                    if (previousIndex >= 0 && previousIndex < gaps.size()) {
                        previousGap = gaps.get(previousIndex);
                    } else {
                        previousGap = null;
                    }
                    DietPlanRecordDietPlanTable currentGap = gaps.get(index);
                    if (currentGap != null) {
                        long duration = currentGap.getEndEatTime() - currentGap.getStartEatTime();
                        // cachedMonth keeps the longest gap in milliseconds and cachedTotal the
                        // shortest. The first gap seeds the minimum so the zero reset cannot win
                        // it.
                        holder.cachedMonth = Math.max(holder.cachedMonth, duration);
                        holder.cachedTotal = index == 0 ? duration : Math.min(holder.cachedTotal, duration);
                    }
                    Calendar startCal = Calendar.getInstance();
                    Calendar endCal = Calendar.getInstance();
                    startCal.setTimeInMillis(currentGap.getStartEatTime());
                    endCal.setTimeInMillis(currentGap.getEndEatTime());
                    // Absolute calendar-day difference across this gap, as returned by
                    // DateFormatUtils.daysBetween.
                    long days = Math.abs(DateFormatUtils.daysBetween(startCal, endCal));
                    // cachedWeek counts the days of the current run. The first gap adds its span
                    // plus its own starting day.
                    if (previousGap == null) {
                        holder.cachedWeek = holder.cachedWeek + days + 1;
                    } else {
                        Calendar startCal2 = Calendar.getInstance();
                        startCal2.setTimeInMillis(currentGap.getStartEatTime());
                        Calendar endCal2 = Calendar.getInstance();
                        endCal2.setTimeInMillis(previousGap.getEndEatTime());
                        // Compares where this gap starts with where the previous gap ended. On the
                        // same day, the start day is already counted, so only days is added. On
                        // the next day, the run grows by days + 1. Any larger distance stores the
                        // run in cachedUpdate if it is the longest so far and starts a new run.
                        long daysApart = Math.abs(DateFormatUtils.daysBetween(startCal2, endCal2));
                        // Example: gap A inside one day gives days 0 and cachedWeek 1. Gap B
                        // starting on the day A ended and ending the next day gives daysApart 0
                        // and days 1, so cachedWeek becomes 2.
                        if (daysApart == 0) {
                            holder.cachedWeek += days;
                        } else if (daysApart == 1) {
                            holder.cachedWeek = holder.cachedWeek + days + 1;
                        } else {
                            holder.cachedUpdate = Math.max(holder.cachedUpdate, holder.cachedWeek);
                            holder.cachedWeek = days + 1;
                        }
                    }
                }                
            }
        }
        holder.drinkText.setText(String.valueOf(holder.cachedDay));
        // The run still open after the loop is never folded into cachedUpdate, so the larger of
        // the two is shown.
        holder.percentText.setText(String.valueOf(Math.max(holder.cachedWeek, holder.cachedUpdate)));
        // 3600000 ms is one hour. Integer division truncates, so a 5.9-hour gap shows 5.
        holder.targetText.setText(String.valueOf(holder.cachedMonth / 3600000));
        holder.remainText.setText(String.valueOf(holder.cachedTotal / 3600000));
    }
}
