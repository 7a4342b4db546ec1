/*
 * Rebuilds a MonthItemView's per-day statistics whenever a new list of diet plan records arrives.
 * Each record is filed under a yyyyMMdd key taken from its start time, or from its end time when
 * the start is -1. markedDates receives the span from start to end, and dateStats the span from
 * its end to the next record's start. Buckets are created on first use, so records on the same day
 * feed the same ElapsedHours. Finally the view prepares its date maps from the first record and
 * redraws.
 */
package app.month.view;

import android.text.format.DateFormat;

import c.l.a.c.b.elapsed.ElapsedHours;

import com.ralredex.dietplan.module.main.month.MonthItemView;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthRecordObserver implements Observer{

    public final MonthItemView view;

    public MonthRecordObserver(MonthItemView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        List<DietPlanRecordDietPlanTable> records = (List<DietPlanRecordDietPlanTable>) obj;
        // Both maps are cleared on every emission, so days from an earlier list never survive.
        // view.records is assigned before the loop because the loop indexes it.
        this.view.updateCalendarRange(records);
        this.view.records = records;
        this.view.markedDates.clear();
        this.view.dateStats.clear();
        // One snapshot of the current time, used as the end point for every span that is still
        // open.
        Calendar calendar = Calendar.getInstance();
        if (records != null && !records.isEmpty()) {
            for (int i = 0; i < this.view.records.size(); i++) {
                DietPlanRecordDietPlanTable previousRecord = this.view.getRecordAt(i - 1);
                DietPlanRecordDietPlanTable currentRecord = this.view.records.get(i);
                DietPlanRecordDietPlanTable nextRecord = this.view.getRecordAt(i + 1);
                String key = "";
                // Records with a start of -1 have only an end time here and are keyed by that end
                // time's day.
                if (currentRecord.getStartEatTime() == -1) {
                    long endEatTime = currentRecord.getEndEatTime();
                    String format = "yyyyMMdd";
                    try {
                        Date date = new Date();
                        date.setTime(endEatTime);
                        // DateFormat.format uses the device's default time zone, so the key
                        // follows the local calendar day.
                        key = DateFormat.format(format, date.getTime()).toString();
                    } catch (Throwable e) {
                        // On any failure the key stays empty, so the record is filed under the
                        // empty key rather than skipped.
                        e.printStackTrace();
                        key = "";
                    }
                } else {
                    long startEatTime = currentRecord.getStartEatTime();
                    String format = "yyyyMMdd";
                    try {
                        Date date = new Date();
                        date.setTime(startEatTime);
                        key = DateFormat.format(format, date.getTime()).toString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                ElapsedHours markStats;
                // Looks up or creates this day's bucket in each map. A later record on the same
                // day reuses it.
                if (this.view.markedDates.containsKey(key)) {
                    markStats = this.view.markedDates.get(key);
                } else {
                    markStats = new ElapsedHours();
                    this.view.markedDates.put(key, markStats);
                }
                ElapsedHours dayStats;
                if (this.view.dateStats.containsKey(key)) {
                    dayStats = this.view.dateStats.get(key);
                } else {
                    dayStats = new ElapsedHours();
                    this.view.dateStats.put(key, dayStats);
                }
                // markedDates span: 0 for a record with only an end, end minus start for a
                // finished record, and now minus start, with active set false, when the end is 0
                // or below. Example: start at 08:00 and end at 14:00 passes 21,600,000 ms.
                if (currentRecord.getStartEatTime() == -1) {
                    markStats.addElapsed(0);
                } else if (currentRecord.getEndEatTime() > 0) {
                    markStats.addElapsed(currentRecord.getEndEatTime() - currentRecord.getStartEatTime());
                } else {
                    markStats.addElapsed(calendar.getTimeInMillis() - currentRecord.getStartEatTime());
                    markStats.active = false;
                }
                // For the first record (no previous one), both day buckets are flagged changed.
                if (previousRecord == null) {
                    markStats.changed = true;
                }
                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(currentRecord.getStartEatTime());
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(currentRecord.getEndEatTime());
                // dateStats span runs from this record's end to the next record's start, or to now
                // when there is no next record. Example: end at 14:00 and next start at 08:00 the
                // following day gives 18 hours. Only end-only records set active: true when a next
                // record exists, false when not.
                if (currentRecord.getStartEatTime() == -1) {
                    if (nextRecord != null) {
                        dayStats.addElapsed(nextRecord.getStartEatTime() - currentRecord.getEndEatTime());
                        dayStats.active = true;
                    } else {
                        dayStats.addElapsed(calendar.getTimeInMillis() - currentRecord.getEndEatTime());
                        dayStats.active = false;
                    }
                } else if (nextRecord != null) {
                    dayStats.addElapsed(nextRecord.getStartEatTime() - currentRecord.getEndEatTime());
                } else if (currentRecord.getEndEatTime() != -1) {
                    dayStats.addElapsed(calendar.getTimeInMillis() - currentRecord.getEndEatTime());
                }
                if (previousRecord == null) {
                    dayStats.changed = true;
                }
            }
            // Anchors the date maps at the first record's start time, or at its end time when the
            // start is -1, with the same now snapshot.
            DietPlanRecordDietPlanTable firstRecord = this.view.records.get(0);
            if (firstRecord.getStartEatTime() == -1) {
                this.view.prepareDateMaps(firstRecord.getEndEatTime(), calendar);
            } else {
                this.view.prepareDateMaps(firstRecord.getStartEatTime(), calendar);
            }
        }
        // Runs even for a null or empty list, so the view redraws with the cleared maps.
        this.view.invalidateMonthViews();
    }

    @Override
    public void onComplete() {
    }
}
