/*
 * Summarises a date range from the month view. It builds fasting totals from MonthItemView's
 * per-day maps, compares them with the equally long range just before, asks waterRecordDao and
 * weightRecordDao for data in the range, and shows the current plan's name. The constructor counts
 * the days inclusively; onCreate walks every day of both ranges, fills the PersonDialogItemView
 * rows and subscribes WaterAverageObserver and WeightRangeObserver, each given this dialog and
 * called on the main thread. The click listener dismisses, and one button also opens
 * DietPlanActivity first.
 */
package com.ralredex.dietplan.module.main.month.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.state.AppState;
import c.l.a.c.b.elapsed.ElapsedHours;
import c.l.a.c.b.records.WaterAverageObserver;
import c.l.a.c.b.records.WeightRangeObserver;
import app.util.CommonUtils;
import app.util.DateFormatUtils;

import com.melvetro.login.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.module.main.month.MonthItemView;
import com.ralredex.dietplan.module.main.month.PersonDialogItemView;
import com.ralredex.dietplan.module.plan.v2.DietPlanActivity;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.widget.calendar.Calendar;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Objects;

public class MonthPersonDataDialog extends CenterPopupView {

    public PersonDialogItemView totalHoursItem;
    public PersonDialogItemView averageItem;
    public PersonDialogItemView thirdItem;
    public PersonDialogItemView planNameItem;
    public PersonDialogItemView endSummaryItem;
    public PersonDialogItemView sixthItem;
    public TextView dateRangeText;

    public Calendar startCalendar;
    public Calendar endCalendar;
    public long dayCount; // 从start到end一共的天数
    public int recordedDayCount = 0; // 有断食计划的天数
    public long fastedMillis = 0; // 在start到end区间断食累积了多少毫秒

    public int previousRecordedDayCount = 0; // 上一个周期(相同长度), 有断食计划的天数
    public long previousFastedMillis = 0;  // 上一个周期(相同长度), 在start到end区间断食累积了多少毫秒

    public MonthPersonDataDialog(Context context, Calendar start, Calendar end) {
        super(context);
        this.startCalendar = start;
        this.endCalendar = end;

        // abs makes the count the same whichever end is earlier, and +1 counts both ends; when
        // daysBetween gives 6 for the 1st to the 7th, dayCount is 7.
        final java.util.Calendar calendarStart = java.util.Calendar.getInstance();
        final java.util.Calendar calendarEnd = java.util.Calendar.getInstance();
        calendarStart.setTimeInMillis(startCalendar.getTimeInMillis());
        calendarEnd.setTimeInMillis(endCalendar.getTimeInMillis());
        dayCount = Math.abs(DateFormatUtils.daysBetween(calendarStart, calendarEnd)) + 1;
    }

    @Override
    public void onCreate() {
        findViewById(2131296478).setOnClickListener(clickListener);
        findViewById(2131296503).setOnClickListener(clickListener);
        findViewById(2131297209).setOnClickListener(clickListener);


        totalHoursItem = findViewById(2131297759);
        averageItem = findViewById(2131297311);
        thirdItem = findViewById(2131298011);
        planNameItem = findViewById(2131296527);

        endSummaryItem = findViewById(2131297310);
        sixthItem = findViewById(2131298054);

        totalHoursItem.setTitleByType(0);
        averageItem.setTitleByType(1);
        thirdItem.setTitleByType(2);
        planNameItem.setTitleByType(3);
        endSummaryItem.setTitleByType(4);
        sixthItem.setTitleByType(5);
        dateRangeText = findViewById(2131297664);


        // These are working copies, because the loop below advances calendarStart and must not
        // move the dialog's own range.
        final java.util.Calendar calendarEnd = java.util.Calendar.getInstance();
        calendarEnd.setTimeInMillis(endCalendar.getTimeInMillis());
        final java.util.Calendar calendarStart = java.util.Calendar.getInstance();
        calendarStart.setTimeInMillis(startCalendar.getTimeInMillis());

        // Visits every day from start to end inclusive. A day counts only if dateStats holds its
        // yyyyMMdd key and the ElapsedHours read from markedDates for that key is not paused.
        while (DateFormatUtils.daysBetween(calendarStart, calendarEnd) >= 0){
            final String date = DateFormatUtils.formatCalendar(calendarStart, "yyyyMMdd");
            if (MonthItemView.dateStats.containsKey(date)){
                final ElapsedHours elapsedHours = MonthItemView.markedDates.get(date);
                if (!elapsedHours.paused){
                    fastedMillis += elapsedHours.elapsedMillis;
                    recordedDayCount ++;
                }
            }
            // DAY_OF_YEAR steps to the next calendar day, crossing month and year boundaries.
            calendarStart.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }



        // 用上一个周期(相同长度)数据, 进行对比

        final java.util.Calendar previousCalendarEnd = java.util.Calendar.getInstance();
        // The previous range has the same length and ends the day before start; for the 10th to
        // the 16th, a span of 6 shifts both ends back 7 days to the 3rd to the 9th.
        previousCalendarEnd.setTimeInMillis(endCalendar.getTimeInMillis());
        final java.util.Calendar previousCalendarStart = java.util.Calendar.getInstance();
        previousCalendarStart.setTimeInMillis(startCalendar.getTimeInMillis());
        final long span = DateFormatUtils.daysBetween(previousCalendarStart, previousCalendarEnd);
        previousCalendarStart.add(java.util.Calendar.DATE, (int) (0 - Math.abs(span) - 1));
        previousCalendarEnd.add(java.util.Calendar.DATE, (int) (0 - Math.abs(span) - 1));

        while (DateFormatUtils.daysBetween(previousCalendarStart, previousCalendarEnd) >= 0){
            final String date = DateFormatUtils.formatCalendar(previousCalendarStart, "yyyyMMdd");
            if (MonthItemView.dateStats.containsKey(date)){
                final ElapsedHours elapsedHours = MonthItemView.markedDates.get(date);
                if (!elapsedHours.paused){
                    previousFastedMillis += elapsedHours.elapsedMillis;
                    previousRecordedDayCount ++;
                }
            }
            previousCalendarStart.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }

        String dateRangeString = "";
        // Both ranges appear in the header (start - end vs previous start - previous end) only
        // when the previous range had a counted day; otherwise only the current range is shown.
        if (previousRecordedDayCount > 0){

            // The shifted range is computed again because the previous copies were advanced past
            // their end by the loop above.
            final java.util.Calendar previousCalendarEnd2 = java.util.Calendar.getInstance();
            previousCalendarEnd2.setTimeInMillis(endCalendar.getTimeInMillis());
            final java.util.Calendar previousCalendarStart2 = java.util.Calendar.getInstance();
            previousCalendarStart2.setTimeInMillis(startCalendar.getTimeInMillis());
            final long span2 = DateFormatUtils.daysBetween(previousCalendarStart2, previousCalendarEnd2);
            previousCalendarStart2.add(java.util.Calendar.DATE, (int) (0-Math.abs(span2) - 1));
            previousCalendarEnd2.add(java.util.Calendar.DATE, (int) (0-Math.abs(span2) - 1));

            dateRangeString = DateFormatUtils.formatTime(startCalendar.getTimeInMillis(), "M月d日") + " - " +
                    DateFormatUtils.formatTime(endCalendar.getTimeInMillis(), "M月d日") + " vs " +
                    DateFormatUtils.formatTime(previousCalendarStart2.getTimeInMillis(), "M月d日") + " - " +
                    DateFormatUtils.formatTime(previousCalendarEnd2.getTimeInMillis(), "M月d日");

            dateRangeText.setText(dateRangeString);

        } else{
            // An end whose formatting throws becomes empty, leaving at worst a bare dash.
            StringBuilder builder = new StringBuilder();
            long startMillis = startCalendar.getTimeInMillis();
            String startText;
            try {
                Date date = new Date();
                date.setTime(startMillis);
                startText = DateFormat.format("M月d日", date.getTime()).toString();
            } catch (Throwable e) {
                e.printStackTrace();
                startText = "";
            }
            builder.append(startText).append(" - ");
            long endMillis = endCalendar.getTimeInMillis();
            String endText = "";
            try {
                Date date = new Date();
                date.setTime(endMillis);
                endText = DateFormat.format("M月d日", date.getTime()).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            dateRangeText.setText(builder.append(endText).toString());
        }

        final DecimalFormat format = new DecimalFormat("##0.#");
        // Time in the range not counted as fasted: 7 days with 100 fasted hours gives 168 − 100 =
        // 68 hours. It is clamped at zero when fastedMillis exceeds the whole range.
        long totalElapedTimeMillis = dayCount * 24 * 60 * 60 * 1000 - fastedMillis;

        if (totalElapedTimeMillis < 0){
            totalElapedTimeMillis = 0;
        }


        // 总用时(小时)
        totalHoursItem.setValueText(format.format(totalElapedTimeMillis / (1000 * 60 * 60))
                + "小时");

        // 平均每天用时 (小时)
        if (recordedDayCount > 0){
            // Float division keeps one decimal through the ##0.# pattern; 68 hours over 4 counted
            // days shows 17. With no counted days, the whole total is shown in hours instead.
            averageItem.setValueText(format.format(totalElapedTimeMillis / (1000.0f * 3600 * recordedDayCount))
                    + "小时");
        } else {
            averageItem.setValueText(format.format(totalElapedTimeMillis / (1000.0f * 3600))
                    + "小时");
        }

        // Spreads fasted time over every day of the range, counted or not; 100 hours over 7 days
        // shows 14.3.
        endSummaryItem.setValueText(
                format.format(fastedMillis / (1000.0f * 3600 * dayCount))
                        + "小时");


        // diffTime works out to previousFastedMillis − fastedMillis, the change in non-fasted
        // time. Both values use integer division, so they truncate toward zero; previous 120 and
        // current 100 fasted hours give 20, and with 4 previous counted days, 5 per day.
        if (previousRecordedDayCount > 0){
            long previousElapedTimeMillis = dayCount * 24 * 60 * 60 * 1000 - previousFastedMillis;
            long diffTime = dayCount * 24 * 60 * 60 * 1000 - fastedMillis - previousElapedTimeMillis;
            totalHoursItem.settime_compareText(diffTime / (1000 * 60 * 60));
            averageItem.settime_compareText(diffTime / (previousRecordedDayCount * (1000 * 60 * 60)));
        }

        if (previousRecordedDayCount > 0){
            // Change in fasted hours per calendar day, truncated toward zero; 100 against 120
            // hours over 7 days gives −20/7, shown as −2.
            endSummaryItem.settime_compareText((fastedMillis - previousFastedMillis)/(dayCount * (1000 * 60 * 60)));
        }


        // Each Single takes the range's start and end millis, runs on the io scheduler and
        // delivers to its observer on the Android main thread.
        DietPlanDB.Companion companion = DietPlanDB.Companion;
        Single single = companion.getInstance().waterRecordDao().getAllDataByDay(
                startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        WaterAverageObserver waterObserver = new WaterAverageObserver(MonthPersonDataDialog.this);
        // A failure while subscribing goes to CommonUtils.handleError and is rethrown as a
        // NullPointerException with the cause attached; a NullPointerException is rethrown
        // unchanged. Errors from the query itself reach the observer through RxJava instead.
        try {
            try {
                single.subscribeOn(scheduler).observeOn(mainScheduler).subscribe(waterObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                CommonUtils.handleError(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            CommonUtils.handleError(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

        Single single2 = companion.getInstance().weightRecordDao().getAllDataByDay(
                startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
        Objects.requireNonNull(scheduler, "scheduler is null");
        Scheduler mainScheduler2 = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        WeightRangeObserver weightObserver = new WeightRangeObserver(MonthPersonDataDialog.this);
        try {
            try {
                single2.subscribeOn(scheduler).observeOn(mainScheduler2).subscribe(weightObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                CommonUtils.handleError(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            CommonUtils.handleError(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

        // With no active plan, the plan row shows 无.
        PlanUsingData usingData = AppState.usingPlan;
        if (usingData != null) {
            planNameItem.setValueText(usingData.getName());
        } else {
            planNameItem.setValueText("无");
        }
    }

    /**
     * Two ids only dismiss. The third starts DietPlanActivity from the clicked view's context and
     * then dismisses; any other id does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id != 2131296478 && id != 2131296503) {
                if (id == 2131297209) {
                    v.getContext().startActivity(new Intent(v.getContext(),DietPlanActivity.class));
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    };

    @Override
    public int getImplLayoutId() {
        return 2131493015;
    }
}
