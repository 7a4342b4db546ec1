/*
 * A ViewPager whose height follows its current page: the page's fragment view is measured with
 * unbounded height, and the pager is then measured with exactly that height.
 */
package com.ralredex.dietplan.module.main.record.v2.habit.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class HabitViewPager extends ViewPager {
    public HabitViewPager(Context context) {
        this(context, null);
    }

    public HabitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int h = 0;

        View child = ((Fragment) getAdapter()
                .instantiateItem(this, getCurrentItem()))
                .getView();

        // Until the fragment has created its view, the height stays 0.
        if (child != null) {
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            h = child.getMeasuredHeight();
        }

        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
