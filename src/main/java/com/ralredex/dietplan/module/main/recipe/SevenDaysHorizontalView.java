/*
 * A horizontal scroller that inflates its layout and exposes the inner day container as a public
 * field; it adds no day items itself.
 */
package com.ralredex.dietplan.module.main.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ralredex.dietplan.R;

public class SevenDaysHorizontalView extends HorizontalScrollView {


    public LinearLayout daysContainer;

    /**
     * Starts at 0 and is never changed in this class.
     */
    public int selectedIndex = 0;

    public SevenDaysHorizontalView(Context context) {
        this(context,null);
    }

    public SevenDaysHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SevenDaysHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.diet_plan_recipe_seven_days_horizontal_view_layout, this);
        daysContainer = view.findViewById(R.id.day_layout);
    }
}
