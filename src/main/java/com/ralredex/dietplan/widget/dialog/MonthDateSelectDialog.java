/*
 * Full-screen dialog for picking a day from a month calendar, starting on the `Calendar` passed in
 * as `day`. `onCreate` styles the window and points the month strip and the main calendar at the
 * selected day. It also shows the selected date (or a fixed label for today) in the header. Every
 * button and calendar callback is a separate listener object that receives this dialog, so its
 * public fields (`selectedDate`, `today`, `calendarView`, `waterMonthView`, `dateSelectListener`)
 * are the state those listeners share. `selectedDate` must be non-null before the dialog is shown,
 * because `onCreate` reads it without a check.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.DateSelectListener;
import app.dialog.DismissClickListener;
import app.dialog.MonthChangeListener;
import app.dialog.MonthDialogCancelListener;
import app.dialog.MonthDialogCloseListener;
import app.dialog.NextDayClickListener;
import app.dialog.PreviousDayClickListener;
import app.dialog.TodayClickListener;

import com.melvetro.login.R;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.calendar.CalendarView;
import com.ralredex.dietplan.widget.view.WaterMonthView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class MonthDateSelectDialog extends BaseDialog {
    /**
     * Public constant zero.
     */
    public static final int zeroValue = 0;

    /**
     * Callback handed in by the caller; it takes the calendar widget's own `Calendar` type, not
     * `java.util.Calendar`.
     */
    public OnOneParamsListener<com.ralredex.dietplan.widget.calendar.Calendar> dateSelectListener;

    /**
     * Day the dialog opens on; `onCreate` reads its YEAR, MONTH and DATE fields.
     */
    public Calendar selectedDate;

    /**
     * Captured once when the dialog object is built, so `isToday` compares against that moment
     * rather than the current clock.
     */
    public Calendar today = Calendar.getInstance();

    /**
     * Formats the header date, e.g. YEAR 2000, MONTH index 0, DATE 9 becomes "2000-01-09".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CalendarView calendarView;

    public WaterMonthView waterMonthView;

    public MonthDateSelectDialog(Context context, int themeResId, boolean cancel,
                                 Calendar day, OnOneParamsListener<com.ralredex.dietplan.widget.calendar.Calendar> dateSelectListener) {
        super(context, themeResId, cancel);
        this.dateSelectListener = dateSelectListener;
        this.selectedDate = day;
    }

    /**
     * Compares only year, month and day of month, so any two times on the same calendar day count
     * as today; time of day and time zone fields are ignored.
     */
    public final boolean isToday(Calendar day) {
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && day.get(Calendar.DATE) == today.get(Calendar.DATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_month_date_dialog);

        Window window = getWindow();
        if (window != null) {
            // System bar backgrounds must be drawn by the window for the white status bar colour
            // set below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window1 = getWindow();
        if (window1 != null) {
            // -1 is `MATCH_PARENT`, so the dialog fills the screen in both directions.
            window1.setLayout(-1, -1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setGravity(android.view.Gravity.TOP);
        }

        Window window3 = getWindow();
        if (window3 != null) {
            // A translucent status bar would ignore the colour set next, so the flag is cleared
            // first.
            window3.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            window4.setStatusBarColor(Color.WHITE);
        }
        Window window5 = getWindow();
        View decorView = null;
        if (window5 != null) {
            decorView = window5.getDecorView();
        }
        if (decorView != null) {
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Dark status bar icons keep them visible on the white bar. This call replaces every
            // other system UI visibility flag with this one.
            decorView.setSystemUiVisibility(flag);
        }
        calendarView = findViewById(R.id.monthDatePickDialogCalendarView);
        waterMonthView = findViewById(R.id.monthDatePickDialogCalendarWaterView);
        if (calendarView != null) {
            calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        }

        //show the selected month
        if (waterMonthView != null) {
            // `Calendar.MONTH` is zero-based while the views take 1 to 12, hence the +1: MONTH 0
            // (January) is passed as 1.
            waterMonthView.setCenterDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1);
        }

        //scroll main calendar view
        if (calendarView != null) {
            calendarView.scrollToCalendar(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DATE));
        }

        TextView textView = findViewById(R.id.calendarDialogChooesMonthTextView);
        if (textView != null) {
            // Shows the fixed label when the selected day equals `today`; otherwise shows the
            // formatted yyyy-MM-dd string.
            String currentDateString = isToday(selectedDate) ? "今天" : String.valueOf(dateFormat.format(new Date(selectedDate.getTimeInMillis())));
            textView.setText(currentDateString);
        }

        findViewById(R.id.dialogUpArrowLayout).setOnClickListener(new DismissClickListener(this));

        View todayView = findViewById(R.id.dialogChooseMonthTodayTextView);
        if (todayView != null) {
            todayView.setOnClickListener(new TodayClickListener(this));
            // Made visible only when another day is selected; on today the view keeps whatever
            // visibility the layout gives it.
            if (!isToday(selectedDate))
                todayView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.checkTextView).setOnClickListener(new MonthDialogCancelListener(this));

        if (calendarView != null) {
            calendarView.setOnCalendarSelectListener(new DateSelectListener(this));
        }
        findViewById(R.id.titlePlanCloseImageView).setOnClickListener(new MonthDialogCloseListener(this));

        findViewById(R.id.dialogUpNextDayLayout).setOnClickListener(new NextDayClickListener(this));
        findViewById(R.id.dialogUpLastDayLayout).setOnClickListener(new PreviousDayClickListener(this));
    }

}
