/*
 * A date header around a HabitCalendarView. It inflates its layout and forwards the calendar's day
 * selections and page changes to listener classes that receive this view. The today,
 * previous-month and next-month buttons are wired the same way. selectDate shows or hides the
 * today button, moves the calendar, and then reports the date to the OnDateSelectListener the
 * owner registers.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.habit.activity.listener.DateSelectForwarder;
import app.habit.activity.listener.HabitCalendarNextListener;
import app.habit.activity.listener.HabitCalendarPrevListener;
import app.habit.activity.listener.HabitStatisticDateViewClickListener;
import app.habit.activity.listener.PageChangeTitleListener;
import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;

public class HabitStatisticDateView extends LinearLayout {
    public HabitCalendarView calendarView;
    public TextView todayButton;
    public ImageView prevMonthButton;
    public ImageView nextMonthButton;
    public TextView monthTitle;
    /**
     * Null until setOnDateSelectListener is called; selectDate skips the callback while it is
     * null.
     */
    @Nullable
    public OnDateSelectListener dateSelectListener;

    public HabitStatisticDateView(@NonNull Context context) {
        this(context, null);
    }

    public void setOnDateSelectListener(@Nullable OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }


    public HabitStatisticDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitStatisticDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_habit_statistic_date_view, this);
        calendarView = rootView.findViewById(R.id.calendarView);
        todayButton = rootView.findViewById(R.id.todayButton);
        prevMonthButton = rootView.findViewById(R.id.prevMonthButton);
        nextMonthButton = rootView.findViewById(R.id.nextMonthButton);
        monthTitle = rootView.findViewById(R.id.monthTitle);

        calendarView.setOnDateSelectCallBack(new DateSelectForwarder(this));
        calendarView.setOnPageChangedCallBack(new PageChangeTitleListener(this));

        todayButton.setOnClickListener(new HabitStatisticDateViewClickListener(this));
        nextMonthButton.setOnClickListener(new HabitCalendarNextListener(this));
        prevMonthButton.setOnClickListener(new HabitCalendarPrevListener(this));

    }

    public void selectDate(String date) {
        // Today is formatted as yyyy-MM-dd, so a date written in any other pattern never matches
        // and leaves the button visible.
        String todayString = DietPlanHelper.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // 选中的是今天时隐藏“今天”按钮
        if (date != null && todayString != null
            && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(todayString)
            && date.equals(todayString)) {
            todayButton.setVisibility(GONE);
        } else {
            // A null or empty date also ends up here, so the today button stays shown.
            todayButton.setVisibility(VISIBLE);
        }
        if (calendarView != null) {
            // The calendar is updated first and the listener is notified last.
            calendarView.selectDate(date);
        }
        if (dateSelectListener != null) {
            dateSelectListener.onDaySelect(date);
        }
    }

    /**
     * Implemented by the owner to receive the chosen date exactly as it was passed to selectDate.
     */
    public interface OnDateSelectListener {
        void onDaySelect(String dateString);
    }
}
