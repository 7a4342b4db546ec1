/*
 * Shows a goal card for the user's plan. The constructor inflates the layout, keeps the badge,
 * goal text, title and container views, attaches ExclusiveClickListener to the container and then
 * calls refresh once. refresh reads every value from CacheManager's network cache, so calling it
 * again after those values change redraws the card. It also leaves the computed totals in
 * totalLossKg and totalWeeks for other code to read.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.store.cache.CacheManager;
import app.view.plan.click.ExclusiveClickListener;
import app.util.CommonUtils;
import app.textutil.StringHelper;

import com.ralredex.dietplan.R;

public class DietPlanExclusiveView extends FrameLayout {

    public ImageView  badgeImage;
    public TextView   goalText;
    public TextView   planTitle;
    public FrameLayout container;

    /**
     * Hold the totals the last refresh showed, either read from cache or estimated there.
     */
    public float totalLossKg = 0F;
    public int   totalWeeks  = 0;

    public DietPlanExclusiveView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanExclusiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanExclusiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View root = LayoutInflater.from(context).inflate(R.layout.layout_diet_plan_exclusive, this);
        badgeImage = root.findViewById(R.id.image_layout_diet_plan_exclusive_badge);
        TextView actionText = root.findViewById(R.id.text_layout_diet_plan_user_guide);
        goalText = root.findViewById(R.id.text_layout_diet_plan_exclusive_goal);
        planTitle = root.findViewById(R.id.text_plan_type);
        container = root.findViewById(R.id.container_layout_diet_plan_exclusive);

        // Only the container takes clicks; the listener is given this whole view.
        container.setOnClickListener(new ExclusiveClickListener(this));

        // refresh writes to goalText and planTitle, so it must run after they are looked up above.
        refresh();
    }

    public void refresh() {
        if (badgeImage != null) {
            badgeImage.setVisibility(View.GONE);
        }

        totalLossKg = CacheManager.getNetworkCache()
                .getFloat("loss_weight_total_kg", 0F);
        totalWeeks = CacheManager.getNetworkCache()
                .getInt("loss_weight_total_time", 0);

        // No stored totals: estimate them from the initial, goal and weekly loss weights
        if (totalWeeks == 0 || totalLossKg == 0) {
            float lossPerWeek = CacheManager.getNetworkCache()
                    .getFloat("loss_weight", 60F);
            float weightInit = CacheManager.getNetworkCache()
                    .getFloat("init_weight", 60F);
            float weightGoal = CacheManager.getNetworkCache()
                    .getFloat("goal_weight", 60F);
            // Example: init 70, goal 64 and a weekly loss of 0.5 give 6 / 0.5 = 12 weeks and 6 kg.
            // A 5 kg gap at 2 kg a week gives 2.5, cut to 2. With nothing cached, all three
            // default to 60, the gap is 0, and the week count is raised to 1.
            totalWeeks = (int) Math.max(Math.abs(weightInit - weightGoal) / lossPerWeek, 1F);
            totalLossKg = Math.abs(weightInit - weightGoal);
        }

        String goalStr = StringHelper.newBuilderString("目标：")
                .append(totalWeeks)
                .append("周瘦")
                .append(CommonUtils.formatDecimal(totalLossKg))
                .append("kg").toString();
        // In jin mode the kg total is doubled before formatting, so 6 kg shows as 12 with the 斤
        // suffix, replacing the kg string built above.
        if (CommonUtils.isJinUnit()) {
            goalStr = StringHelper.newBuilderString("目标：")
                    .append(totalWeeks)
                    .append("周瘦")
                    .append(CommonUtils.formatDecimal(totalLossKg * 2F))
                    .append("斤").toString();
        }
        goalText.setText(goalStr);

        // Falls back to 减脂 when no goal name is cached.
        String vipName = CacheManager.getNetworkCache()
                .getString("loss_weight_goal", "减脂");
        planTitle.setText("专属" + vipName + "计划");
    }

}
