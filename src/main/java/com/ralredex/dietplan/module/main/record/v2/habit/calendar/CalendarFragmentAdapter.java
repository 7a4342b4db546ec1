/*
 * Serves the month fragments to a ViewPager straight from the list it was given, so page count and
 * order follow that list and page i is the fragment at position i.
 */
package com.ralredex.dietplan.module.main.record.v2.habit.calendar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CalendarFragmentAdapter extends FragmentStatePagerAdapter {
    public List<HabitCalendarFragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public CalendarFragmentAdapter(@NonNull FragmentManager fm, List<HabitCalendarFragment> list) {
        super(fm);
        this.fragments = list;
    }
}
