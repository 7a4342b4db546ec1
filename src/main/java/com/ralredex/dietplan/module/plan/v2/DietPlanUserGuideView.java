/*
 * Inflates the user guide layout and attaches UserGuideClickListener to its guide text only,
 * keeping that text view in the public guideText field.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.plan.click.UserGuideClickListener;

import com.ralredex.dietplan.R;

public class DietPlanUserGuideView extends FrameLayout {

    public TextView guideText;

    public DietPlanUserGuideView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View root = LayoutInflater.from(context).inflate(R.layout.layout_diet_plan_user_guide, this);
        guideText = root.findViewById(R.id.text_layout_diet_plan_user_guide);

        // Only taps on the guide text reach the listener; this code gives the rest of the frame no
        // click handler.
        guideText.setOnClickListener(new UserGuideClickListener(this));
    }

}
