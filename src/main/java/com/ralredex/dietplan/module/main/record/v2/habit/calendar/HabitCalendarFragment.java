/*
 * Shows one month as a seven-column grid of HabitCalendarDay cells. initView reads the year and
 * zero-based month from the arguments and then calls initData. initData pads the start of the grid
 * with blank cells up to the weekday of the first day, adds one cell per day with a year-MM-DD
 * date string, and binds a CalendarAdapter. The selectedDate field is compared in both initData
 * and updateSelection, so a fresh build and a later selection change mark the same cell.
 */
package com.ralredex.dietplan.module.main.record.v2.habit.calendar;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.habit.calendar.listener.HabitCalendarDay;
import app.habit.calendar.listener.HabitCalendarLoadTask;
import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitCalendarFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public int year = DEFAULT_VALUE;
    public int month = DEFAULT_VALUE;

    public CalendarAdapter adapter = null;
    public String selectedDate = "";

    public HabitCalendarView.OnDateSelectCallBack dateSelectCallBack;

    public HabitCalendarFragment() {
    }

    /**
     * Constructor used by HabitCalendarView; with the no-argument one the callback stays null, and
     * the adapter is handed null.
     */
    public HabitCalendarFragment(HabitCalendarView.OnDateSelectCallBack listener) {
        this.dateSelectCallBack = listener;
    }

    @Override
    public void initView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Month is zero-based like Calendar.MONTH; without arguments both stay 0.
            year = bundle.getInt("year");
            month = bundle.getInt("month");
        }

        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.habit_fragment_calendar;
    }

    @Override
    public void initData() {
        List<HabitCalendarDay> list = new ArrayList<>();

        //检查上个月份所剩天数
        for (int i = 0; ; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, 1);

            // DAY_OF_WEEK runs from 1 for Sunday, so weeks start on Sunday; a month whose first
            // day is a Wednesday (4) gets 3 blank cells.
            if (i >= calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                break;
            }

            HabitCalendarDay calendarDay = new HabitCalendarDay();

            // Blank cells use day 0 and an empty date, which CalendarAdapter draws as empty and
            // updateSelection never matches.
            calendarDay.year = DEFAULT_VALUE;
            calendarDay.month = DEFAULT_VALUE;
            calendarDay.dayOfMonth = DEFAULT_VALUE;
            calendarDay.date = "";

            list.add(calendarDay);
        }

        for (int i = 0; ; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            // Day 1 keeps a late current day from rolling the month over
            calendar.set(Calendar.DATE, 1);

            if (i >= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                break;
            }

            // Zero-pads the one-based month: month 2 becomes 03 and month 9 becomes 10.
            String mStr = month >= 9 ? StringHelper.newBuilderString("").append(month + 1)
                    .toString() : StringHelper.newBuilderString("0").append(month + 1).toString();

            String day = i + 1 > 9 ?
                    StringHelper.concatStringInt("", i + 1) : StringHelper.concatStringInt(
                            "0", i + 1
            );

            HabitCalendarDay calendarDay = new HabitCalendarDay();
            calendarDay.year = year;
            calendarDay.month = month + 1;
            calendarDay.dayOfMonth = i + 1;
            calendarDay.date = year + "-" + mStr + "-" + day;
            // Keeps a selection made before this rebuild.
            calendarDay.selected = !TextUtils.isEmpty(selectedDate) && selectedDate.equals(calendarDay.date);

            list.add(calendarDay);
        }

        adapter = new CalendarAdapter(list);
        adapter.dateSelectCallBack = dateSelectCallBack;

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        // Adds the spacing only once, so running initData again does not stack decorations; 5 dp
        // is rounded to pixels, e.g. density 2 gives 10.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(
                    7, (int) (0.5f + 5 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (0.5f + 5 * Resources.getSystem().getDisplayMetrics().density)
            ));
        }

        recyclerView.setAdapter(adapter);

        CommonUtils.execute(new HabitCalendarLoadTask(this, ""));
    }

    /**
     * Re-marks every cell against the new date and redraws. An empty string clears all marks, and
     * before initData has built the adapter only the field is stored.
     */
    public void updateSelection(String dateString) {
        selectedDate = dateString;

        if (adapter != null) {
            for (HabitCalendarDay calendarDay : adapter.getData()) {
                calendarDay.selected = !TextUtils.isEmpty(selectedDate) && selectedDate.equals(calendarDay.date);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
