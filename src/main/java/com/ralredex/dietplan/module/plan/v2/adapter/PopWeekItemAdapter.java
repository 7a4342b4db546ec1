/*
 * Binds week plans to item_week_cycle_plan cards and passes item clicks to
 * PopWeekItemClickListener, built with this adapter. Every item gets its name, its type and the
 * in-use label, which shows only when its id equals AppState.usingPlan's id. Only type 1 items get
 * the rest. Their type name chooses the stars, background, icon and description, and a nested day
 * list's DietPlanWeekDayAdapter receives the item's fasting days.
 */
package com.ralredex.dietplan.module.plan.v2.adapter;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;
import app.view.plan.click.item.PopWeekItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.adapter.DietPlanWeekDayAdapter;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.widget.view.StepStarView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PopWeekItemAdapter extends BaseQuickAdapter<WeekPlanListItemBean, BaseViewHolder> {

    public PopWeekItemAdapter(List<WeekPlanListItemBean> data) {
        super(R.layout.item_week_cycle_plan, data);

        setOnItemClickListener(new PopWeekItemClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder holder, WeekPlanListItemBean item) {
        if (item != null) {
            holder.setGone(R.id.text_plan_option_choose, true);

            holder.setText(R.id.text_plan_name, item.getName());
            holder.setText(R.id.text_plan_type, item.getType_name());

            // The empty default lets equals run when nothing is in use; a null item id never
            // matches.
            String usingPlanId = "";
            PlanUsingData usingPlanData = AppState.usingPlan;
            if (usingPlanData != null
                    && usingPlanData.getId() != null) {
                usingPlanId = usingPlanData.getId();
            }
            if (usingPlanId.equals(item.getId())) {
                holder.setGone(R.id.text_plan_option_use_label, false);
            } else {
                holder.setGone(R.id.text_plan_option_use_label, true);
            }

            StepStarView stepView = holder.getView(R.id.step_view_plan);

            // Items of any other type leave stars, card background, icon, description and the
            // nested list as the layout or an earlier binding set them.
            if (item.getType() == 1) {
                String typeName = item.getType_name();
                // These defaults are what the else branch below shows: the alternate icon and the
                // description 隔天断食.
                @DrawableRes int imgRes = R.drawable.icon_plan_period_alternate;
                String des = "隔天断食";
                // Intrinsics.areEqual compares null-safely, so a null type name lands in the else
                // branch instead of throwing.
                if (Intrinsics.areEqual(typeName, "经典模式")) {
                    stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_2_1, R.drawable.icon_day_plan_star_2_2);
                    holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_week_plan_classic);
                    imgRes = R.drawable.icon_plan_period_classic;
                    // With a fasting_day_num of 2 this reads 一周内，断食2天.
                    des = "一周内，断食" + item.getFasting_day_num() + "天";
                } else if (Intrinsics.areEqual(typeName, "灵活断食")) {
                    stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_3_1, R.drawable.icon_day_plan_star_3_2);
                    holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_week_plan_flexible);
                    imgRes = R.drawable.icon_plan_period_flexible;
                    des = "一周内，断食" + item.getFasting_day_num() + "天";
                } else {
                    stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_1_1, R.drawable.icon_day_plan_star_1_2);
                    holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_week_plan_alternate);
                }
                holder.setImageResource(R.id.image_plan_img, imgRes);
                holder.setText(R.id.text_plan_description, des);

                RecyclerView recyclerView = holder.getView(R.id.recycler_view_item_week_day);
                recyclerView.setVisibility(View.VISIBLE);
                // The nested adapter is made on the first bind of a holder and reused when the
                // holder is recycled. Only this code sets it, so the cast below holds.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(new DietPlanWeekDayAdapter());
                }
                ((DietPlanWeekDayAdapter) recyclerView.getAdapter()).selectedDays = item.getFasting_day();
                // Assigning selectedDays notifies nothing, so the nested list is redrawn here.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

}
