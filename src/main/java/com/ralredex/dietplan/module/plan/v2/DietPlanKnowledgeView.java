/*
 * Inflates the knowledge layout into itself and makes the whole view the click target, handing
 * this view to KnowledgeClickListener.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.plan.click.KnowledgeClickListener;

import com.ralredex.dietplan.R;

public class DietPlanKnowledgeView extends RelativeLayout {

    public DietPlanKnowledgeView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanKnowledgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanKnowledgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.layout_diet_plan_knowledge, this);

        // The listener sits on the view itself, so taps on children that are not clickable
        // themselves also reach it.
        setOnClickListener(new KnowledgeClickListener(this));
    }

}
