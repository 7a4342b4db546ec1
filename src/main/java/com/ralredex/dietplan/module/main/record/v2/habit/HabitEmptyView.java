/*
 * A compound view that inflates the empty-habit layout into itself and hands taps on its action
 * text to EmptyViewAddClickListener, which receives this view.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.habit.activity.listener.EmptyViewAddClickListener;

import com.ralredex.dietplan.R;

public class HabitEmptyView extends LinearLayout {
    public TextView actionView;

    public HabitEmptyView(@NonNull Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so
        // inflation and listener setup happen however the view is created.
        this(context, null);
    }

    public HabitEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated content to this LinearLayout, which is why
        // actionText can be found inside it.
        View rootView = inflater.inflate(R.layout.layout_habit_empty_view, this);

        actionView = rootView.findViewById(R.id.actionText);
        actionView.setOnClickListener(new EmptyViewAddClickListener(this));
    }
}
