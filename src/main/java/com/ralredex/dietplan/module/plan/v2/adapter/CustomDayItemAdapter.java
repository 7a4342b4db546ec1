/*
 * Binds custom plan items to item_diy_day_plan cards and passes item clicks to
 * CustomDayItemClickListener, built with this adapter. convert hides the choose option, fills name
 * and type, and shows the in-use label only for the item whose id equals AppState.usingPlan's id.
 * It then styles the card by numeric type and picks the icon by type name.
 */
package com.ralredex.dietplan.module.plan.v2.adapter;

import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.state.AppState;
import app.view.plan.click.item.CustomDayItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

import java.util.List;

public final class CustomDayItemAdapter extends BaseQuickAdapter<DayPlanListItemBean, BaseViewHolder> {

    public CustomDayItemAdapter(List<DayPlanListItemBean> data) {
        super(R.layout.item_diy_day_plan, data);

        setOnItemClickListener(new CustomDayItemClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder holder, DayPlanListItemBean item) {
        if (item != null) {
            // Hidden on every bind, so a recycled holder never shows it.
            holder.setGone(R.id.text_plan_option_choose, true);

            holder.setText(R.id.text_plan_name, item.getName());
            holder.setText(R.id.text_plan_type, item.getType_name());

            // Starting from an empty string lets the equals below run with no plan in use. An item
            // with a null id then never matches, since "".equals(null) is false.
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

            // Types 2, 3 and 4 differ only in their description; they share one background and a
            // 24 sp name. For any other type, the description, background and text size keep what
            // the layout or an earlier binding of this recycled holder set.
            switch (item.getType()) {
                case 2:
                    holder.setText(R.id.text_plan_type, item.getType_name());
                    holder.setText(R.id.text_plan_name, item.getName());
                    holder.setText(R.id.text_plan_description, "不限制时长，自定义计时");
                    holder.setBackgroundResource(R.id.layout_plan_card,
                            R.drawable.bg_diy_plan_cycle_n_eat_none);
                    TextView tmpText = holder.getView(R.id.text_plan_name);
                    // setTextSize with only a float argument uses sp units.
                    tmpText.setTextSize(24F);
                    break;
                case 3:
                    holder.setText(R.id.text_plan_type, item.getType_name());
                    holder.setText(R.id.text_plan_name, item.getName());
                    holder.setText(R.id.text_plan_description, "制定每日断食计划");
                    holder.setBackgroundResource(R.id.layout_plan_card,
                            R.drawable.bg_diy_plan_cycle_n_eat_none);
                    tmpText = holder.getView(R.id.text_plan_name);
                    tmpText.setTextSize(24F);
                    break;
                case 4:
                    holder.setText(R.id.text_plan_type, item.getType_name());
                    holder.setText(R.id.text_plan_name, item.getName());
                    holder.setText(R.id.text_plan_description, "任意设置断食时长和饮食时长");
                    holder.setBackgroundResource(R.id.layout_plan_card,
                            R.drawable.bg_diy_plan_cycle_n_eat_none);
                    tmpText = holder.getView(R.id.text_plan_name);
                    tmpText.setTextSize(24F);
                    break;
            }

            // Any type name other than the two cases below keeps the normal team icon.
            @DrawableRes int imgRes = R.drawable.icon_plan_team_normal;
            switch (item.getType_name()) {
                case "规律断食":
                    imgRes = R.drawable.icon_plan_team_rule;
                    break;
                case "随心所欲":
                    imgRes = R.drawable.icon_plan_team_no_rule;
                    break;
            }
            holder.setImageResource(R.id.image_plan_img, imgRes);
        }
    }

}
