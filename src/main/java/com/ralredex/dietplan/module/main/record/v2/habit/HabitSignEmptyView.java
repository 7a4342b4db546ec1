/*
 * A placeholder view that only inflates the empty sign-list layout into itself; it holds no state
 * and sets no listeners.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralredex.dietplan.R;

public class HabitSignEmptyView extends LinearLayout {
    public HabitSignEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public HabitSignEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitSignEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The shorter constructors chain to this one, so the layout is inflated however the view
        // is created.
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_habit_sign_empty_view, this);
    }
}
