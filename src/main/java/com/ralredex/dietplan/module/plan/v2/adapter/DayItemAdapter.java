/*
 * Binds day plan items to item_day_plan cards and passes item clicks to DayItemClickListener,
 * built with this adapter. Each bind hides the choose option, fills name and type name, and shows
 * the in-use label only for the item whose id matches AppState.usingPlan. The fasting time then
 * picks one of six styles. Each style sets the star drawables, the top and card backgrounds, and
 * the icon, and hands the difficulty, cast to int, to StepStarView.updateStars.
 */
package com.ralredex.dietplan.module.plan.v2.adapter;

import app.state.AppState;
import app.view.plan.click.item.DayItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.widget.view.StepStarView;

import java.util.List;

public final class DayItemAdapter extends BaseQuickAdapter<DayPlanListItemBean, BaseViewHolder> {

    public DayItemAdapter(List<DayPlanListItemBean> data) {
        super(R.layout.item_day_plan, data);

        setOnItemClickListener(new DayItemClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder holder, DayPlanListItemBean item) {
        if (item != null) {
            // Hidden on every bind, so a recycled holder never shows it.
            holder.setGone(R.id.text_item_day_plan_option_choose, true);

            holder.setText(R.id.text_item_day_plan_name, item.getName());
            holder.setText(R.id.text_item_day_plan_type_name, item.getType_name());

            // The empty default lets equals run when no plan is in use; a null item id then never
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
            // Bounds are inclusive and tested in ascending order, so the first match wins: 12
            // takes the 12 style, 14 the 14 style, 14.5 falls to the 16 style and 19 to the 20
            // style. A fasting time above 23 matches no branch, so stars, backgrounds and icon
            // keep what the layout or a previous binding of this recycled holder set.
            float timeTemp = (float) item.getFasting_time();
            // Up to 14 the star_1 pair is used, up to 18 the star_2 pair, and above that star_3_1
            // paired with star_2_2.
            if (timeTemp <= 12F) {
                stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_1_1, R.drawable.icon_day_plan_star_1_2);
                holder.setBackgroundResource(R.id.layout_item_day_plan_top, R.drawable.bg_day_plan_12_name);
                holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_day_plan_12_type_name);
                holder.setImageResource(R.id.image_item_day_plan_img, R.drawable.icon_day_plan_12);
            } else if (timeTemp <= 14F) {
                stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_1_1, R.drawable.icon_day_plan_star_1_2);
                holder.setBackgroundResource(R.id.layout_item_day_plan_top, R.drawable.bg_day_plan_14_name);
                holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_day_plan_14_type_name);
                holder.setImageResource(R.id.image_item_day_plan_img, R.drawable.icon_day_plan_14);
            } else if (timeTemp <= 16F) {
                stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_2_1, R.drawable.icon_day_plan_star_2_2);
                holder.setBackgroundResource(R.id.layout_item_day_plan_top, R.drawable.bg_day_plan_16_name);
                holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_day_plan_16_type_name);
                holder.setImageResource(R.id.image_item_day_plan_img, R.drawable.icon_day_plan_16);
            } else if (timeTemp <= 18F) {
                stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_2_1, R.drawable.icon_day_plan_star_2_2);
                holder.setBackgroundResource(R.id.layout_item_day_plan_top, R.drawable.bg_day_plan_18_name);
                holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_day_plan_18_type_name);
                holder.setImageResource(R.id.image_item_day_plan_img, R.drawable.icon_day_plan_18);
            } else if (timeTemp <= 20F) {
                stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_3_1, R.drawable.icon_day_plan_star_2_2);
                holder.setBackgroundResource(R.id.layout_item_day_plan_top, R.drawable.bg_day_plan_20_name);
                holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_day_plan_20_type_name);
                holder.setImageResource(R.id.image_item_day_plan_img, R.drawable.icon_day_plan_20);
            } else if (timeTemp <= 23F) {
                // The 23 style reuses both backgrounds of the 20 style and differs only in its
                // icon.
                stepView.updateStars((int) item.getDifficulty(), R.drawable.icon_day_plan_star_3_1, R.drawable.icon_day_plan_star_2_2);
                holder.setBackgroundResource(R.id.layout_item_day_plan_top, R.drawable.bg_day_plan_20_name);
                holder.setBackgroundResource(R.id.layout_plan_card, R.drawable.bg_day_plan_20_type_name);
                holder.setImageResource(R.id.image_item_day_plan_img, R.drawable.icon_day_plan_23);
            }
        }
    }

}
