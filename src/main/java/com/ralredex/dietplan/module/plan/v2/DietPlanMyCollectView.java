/*
 * Inflates the saved-plan entry, makes it clickable, and sets its state text to 使用中 when the plan
 * stored as JSON under my_week_plan in the network cache has the same id as AppState.usingPlan. An
 * empty string is parsed when nothing is stored. Every step sits in one try block; on any
 * exception the trace is printed and the view keeps whatever was done before the failure.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.view.plan.click.MyCollectClickListener;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

import util.kit.GsonUtils;

public class DietPlanMyCollectView extends RelativeLayout {

    public DietPlanMyCollectView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanMyCollectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanMyCollectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        try {
            View root = LayoutInflater.from(context)
                    .inflate(R.layout.layout_diet_plan_my_collect, this);

            // This is set before the cache is read, so the view stays clickable even if the check
            // below throws.
            setOnClickListener(new MyCollectClickListener(this));

            PlanUsingData collectPlan = GsonUtils.fromJson(
                    CacheManager.getNetworkCache().getString("my_week_plan", ""),
                    PlanUsingData.class);
            PlanUsingData usingPlan = AppState.usingPlan;
            // Both plans must exist and their ids must be equal; otherwise the state text keeps
            // its layout value.
            if (collectPlan != null && usingPlan != null
                    && usingPlan.getId().equals(collectPlan.getId())) {
                TextView stateT = root.findViewById(R.id.text_layout_diet_plan_my_collect_state);
                stateT.setText("使用中");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
