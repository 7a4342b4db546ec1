/*
 * Hosts a pager of twelve month pages ending at the current month, each a HabitCalendarFragment,
 * and keeps pageIndexByMonth mapping year-MM keys to page indexes. The constructor builds the
 * pages. Only when the context is a FragmentActivity does it attach a CalendarFragmentAdapter and
 * open the last page. selectDate and setSelectedDate parse year-MM-DD strings, look the month up
 * in that map and move the pager; selectDate also pushes the new date into the affected pages so
 * their highlights change. Date taps come back through HabitCalendarDateListener and page changes
 * through HabitCalendarPageListener, both built with this view.
 */
package com.ralredex.dietplan.module.main.record.v2.habit.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.habit.calendar.listener.HabitCalendarDateListener;
import app.habit.calendar.listener.HabitCalendarPageListener;

import com.ralredex.dietplan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HabitCalendarView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public HabitViewPager viewPager;

    /**
     * Keys are year-MM with a one-based, zero-padded month, the same form as the first two parts
     * of a day's date string.
     */
    public HashMap<String, Integer> pageIndexByMonth = new HashMap<>();
    public CalendarFragmentAdapter pagerAdapter = null;

    public List<HabitCalendarFragment> fragments = new ArrayList<>();
    /**
     * Pager index; set to the last page when the adapter is attached.
     */
    public int selectedPage = DEFAULT_VALUE;
    public String selectedDate = "";

    /**
     * Read only by the constructor loop, so changing it later does not change the page count.
     */
    public int monthCount = 12;
    public OnDateSelectCallBack dateSelectCallBack = null;
    public OnPageChangedCallBack pageChangedCallBack = null;

    public HabitCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public HabitCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.habit_view_calendar, this);

        viewPager = view.findViewById(R.id.view_pager);

        fragments.clear();

        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int defaultDay = Calendar.getInstance().get(Calendar.DATE);

        // Counts back from the current month, and indexes below zero belong to the previous year;
        // e.g. with month 2 the loop runs from -9 to 2, and -9 maps to month 3 of year - 1.
        for (int i = month - monthCount + 1; i <= month; i++) {
            int y = year;
            int m = i;

            if (m < DEFAULT_VALUE) {
                m = 12 - Math.abs(m);
                y = year - 1;
            } else if (m == DEFAULT_VALUE) {
                m = 0;
            }

            HabitCalendarFragment f = new HabitCalendarFragment(new HabitCalendarDateListener(this));

            Bundle bundle = new Bundle();
            bundle.putInt("year", y);
            bundle.putInt("month", m);

            f.setArguments(bundle);

            fragments.add(f);

            // Month 3 is stored as year-04, mapped to the index just added.
            pageIndexByMonth.put(y + "-" + (m >= 9 ?
                    new StringBuilder().append("").append(m + 1).toString() :
                    new StringBuilder().append("0").append(m + 1).toString()), fragments.size() - 1);
        }

        try {
            if (getContext() instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();

                pagerAdapter = new CalendarFragmentAdapter(fragmentManager, fragments);

                viewPager.setAdapter(pagerAdapter);
                // Opens on the current month without animation.
                viewPager.setCurrentItem(fragments.size() - 1, false);

                selectedPage = fragments.size() - 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager.setOnPageChangeListener(new HabitCalendarPageListener(this));
    }

    public void selectDate(String dateString) {
        String previousDate = selectedDate;

        selectedDate = dateString;

        if (dateString != null && !TextUtils.isEmpty(dateString)) {
            String[] dStr = dateString.split("-");

            if (dStr != null && dStr.length == 3) {
                try {
                    String mStr = dStr[0] + "-" + dStr[1];

                    if (pageIndexByMonth.containsKey(mStr)) {
                        viewPager.setCurrentItem(pageIndexByMonth.get(mStr), false);

                        HabitCalendarFragment f = fragments.get(pageIndexByMonth.get(mStr));

                        if (f == null) {
                            return;
                        }

                        // This month's page is updated, and so is the page of the previously
                        // selected date when it lies in another month.
                        f.updateSelection(dateString);

                        if (previousDate != null) {
                            String[] pStr = previousDate.split("-");

                            if (pStr.length == 3) {
                                Integer prevIndex = pageIndexByMonth.get(pStr[0] + "-" + pStr[1]);

                                // The previous page gets the new date, which none of its days
                                // match, so this clears its old mark; when both dates share a
                                // page, the update above has already done it.
                                if (prevIndex != null && prevIndex.intValue() != pageIndexByMonth.get(mStr)) {
                                    HabitCalendarFragment prev = fragments.get(prevIndex);

                                    if (prev != null) {
                                        prev.updateSelection(dateString);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnDateSelectCallBack(OnDateSelectCallBack listener) {
        dateSelectCallBack = listener;
    }

    public void setOnPageChangedCallBack(OnPageChangedCallBack listener) {
        pageChangedCallBack = listener;

        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Fires at once with the current year and zero-based month, so the listener must not be
        // null.
        listener.onPageChanged(year, month);
    }

    /**
     * Only moves the pager and selectedPage. Unlike selectDate it leaves selectedDate and the page
     * highlights alone, and a month outside the twelve pages falls back to the last page.
     */
    public void setSelectedDate(String dateString) {
        if (dateString != null && !TextUtils.isEmpty(dateString)) {
            String[] dStr = dateString.split("-");

            if (dStr != null && dStr.length == 3) {
                try {
                    String mStr = dStr[0] + "-" + dStr[1];

                    if (pageIndexByMonth.containsKey(mStr)) {
                        selectedPage = pageIndexByMonth.get(mStr);

                        viewPager.setCurrentItem(pageIndexByMonth.get(mStr), false);
                    } else {
                        selectedPage = fragments.size() - 1;

                        viewPager.setCurrentItem(fragments.size() - 1, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnDateSelectCallBack {
        void onDateSelect(int year, int month, int day);
    }

    /**
     * As called from setOnPageChangedCallBack, month is zero-based.
     */
    public interface OnPageChangedCallBack {
        void onPageChanged(int year, int month);
    }
}
