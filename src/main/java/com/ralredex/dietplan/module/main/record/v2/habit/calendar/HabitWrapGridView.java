/*
 * A GridView that, under WRAP_CONTENT height, is measured against a very large AT_MOST bound so it
 * takes the height of all its rows; other heights pass through unchanged.
 */
package com.ralredex.dietplan.module.main.record.v2.habit.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class HabitWrapGridView extends GridView {
    public HabitWrapGridView(Context context) {
        this(context, null);
    }

    public HabitWrapGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitWrapGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int h;

        // WRAP_CONTENT
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The shift keeps the size below MeasureSpec's limit, whose top two bits hold the
            // mode.
            h = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            h = heightSpec;
        }

        super.onMeasure(widthSpec, h);
    }
}
