/*
 * Binds one plan card per DayPlanListItemBean, setting a section tag, a title, a description, a
 * coloured type badge, star difficulty and a type icon. The tag is chosen by comparing each item
 * with the one before it and with AppState.usingPlan. As a result, labels appear on the first row,
 * at each switch between type 1 and other types, and on the row after the plan in use. Type 2, 3
 * and 4 cards show fixed texts, and every other type builds its texts from fasting and feeding
 * durations. The constructor is protected, so instances come from subclasses or from code in the
 * same package.
 */
package com.ralredex.dietplan.module.plan.adapter;

import android.view.View;
import android.widget.TextView;

import app.state.AppState;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.widget.view.StepStarView;

import kotlin.jvm.internal.Intrinsics;

public final class DietPlanItemAdapter extends BaseQuickAdapter<DayPlanListItemBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, DayPlanListItemBean item) {
        if (item != null) {
            // Subtracting the header count makes position index getData() directly, so the first
            // data row is 0 even when headers exist.
            int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
            int previousPosition = position - 1;
            boolean displayDividerView = false;

            // This label is the default tag for non-type-1 rows; type 1 rows use the fixed-window
            // label instead.
            String title = "可自定义窗口期时长";
            if (previousPosition >= 0) {
                // 上一个
                DayPlanListItemBean previousItemBean = getData().get(previousPosition);
                if (previousItemBean != null) {
                    PlanUsingData usingPlan = AppState.usingPlan;
                    // When the previous row is the plan in use, this row always shows a tag chosen
                    // by its own type. The displayDividerView branch then sets the same tag again.
                    if (usingPlan != null && Intrinsics.areEqual(usingPlan.getId(), previousItemBean.getId())) {
                        holder.setGone(R.id.tag_tv, false);
                        holder.setText(R.id.tag_tv, item.getType() != 1 ? title : "固定窗口期时长");
                        displayDividerView = true;
                    }
                    if (displayDividerView) {
                        if (item.getType() == 1) {
                            holder.setGone(R.id.tag_tv, false);
                            holder.setText(R.id.tag_tv, "固定窗口期时长");
                        } else {
                            holder.setGone(R.id.tag_tv, false);
                            holder.setText(R.id.tag_tv, title);
                        }
                    } else {
                        // With no plan-in-use neighbour, a tag appears only where the type group
                        // changes. For example, types [1, 1, 2, 3] give: row 1 hidden, row 2 shown
                        // with the default title, row 3 hidden.
                        if (previousItemBean.getType() == 1) {
                            if (item.getType() == 1) {
                                // 去掉
                                holder.setGone(R.id.tag_tv, true);
                            } else {
                                holder.setGone(R.id.tag_tv, false);
                                holder.setText(R.id.tag_tv, title);
                            }
                        } else {
                            if (item.getType() == 1) {
                                holder.setGone(R.id.tag_tv, false);
                                holder.setText(R.id.tag_tv, "固定窗口期时长");
                            } else {
                                holder.setGone(R.id.tag_tv, true);
                            }
                        }
                    }
                } else {
                    // 默认
                    holder.setGone(R.id.tag_tv, false);
                    holder.setText(R.id.tag_tv, item.getType() == 1 ? "固定窗口期时长" : title);
                }
            } else {
                // 第一个
                holder.setGone(R.id.tag_tv, false);
                holder.setText(R.id.tag_tv, item.getType() == 1 ? "固定窗口期时长" : title);
                PlanUsingData usingPlan = AppState.usingPlan;
                // On the first row, the plan in use overrides the type label with the current-plan
                // text.
                if (usingPlan != null && Intrinsics.areEqual(usingPlan.getId(), item.getId())) {
                    holder.setGone(R.id.tag_tv, false);
                    holder.setText(R.id.tag_tv, "当前计划");
                }
            }

            TextView titleTv = holder.getView(R.id.plan_name_tv);
            // The size is reset to 27 on every bind because cases 2 to 4 shrink it to 24, and a
            // recycled holder would otherwise keep the smaller size.
            titleTv.setTextSize(27f);

            StepStarView starView = holder.getView(R.id.star_view);

            // Types 2, 3 and 4 use the item's name and a fixed description with an orange badge
            // and no stars. Every other type derives its title from the two durations.
            switch (item.getType()) {
                case 2:
                    holder.setText(R.id.type_tv, item.getType_name());
                    holder.setText(R.id.plan_name_tv, item.getName());
                    holder.setText(R.id.plan_desc_tv, "不限制时长，自定义计时");
                    holder.setBackgroundResource(R.id.type_container, R.drawable.shape_btn_orange_corners_5);
                    starView.setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.plan_name_tv)).setTextSize(24f);
                    break;
                case 3:
                    holder.setText(R.id.type_tv, item.getType_name());
                    holder.setText(R.id.plan_name_tv, item.getName());
                    holder.setText(R.id.plan_desc_tv, "制定每日断食计划");
                    holder.setBackgroundResource(R.id.type_container, R.drawable.shape_btn_orange_corners_5);
                    starView.setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.plan_name_tv)).setTextSize(24f);
                    break;
                case 4:
                    holder.setText(R.id.type_tv, item.getType_name());
                    holder.setText(R.id.plan_name_tv, item.getName());
                    holder.setText(R.id.plan_desc_tv, "任意设置断食时长和饮食时长");
                    holder.setBackgroundResource(R.id.type_container, R.drawable.shape_btn_orange_corners_5);
                    starView.setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.plan_name_tv)).setTextSize(24f);
                    break;
                default:
                    starView.setVisibility(View.VISIBLE);
                    holder.setText(R.id.type_tv, item.getType_name());
                    holder.setText(R.id.plan_name_tv, CommonUtils.formatDuration(item.getFasting_time()) + "-" + CommonUtils.formatDuration(item.getFeed_time()));
                    holder.setText(R.id.plan_desc_tv, "断食" + CommonUtils.formatDuration(item.getFasting_time()) + "小时，进食" + CommonUtils.formatDuration(item.getFeed_time()) + "小时");
                    // The fasting time, truncated to int, picks the colour: 14 or less is primary,
                    // 15 to 18 is yellow, and above 18 is red. For example, 16.5 becomes 16 and
                    // gets yellow stars and badge.
                    if ((int) item.getFasting_time() <= 14) {
                        // The difficulty, truncated to int, is passed with a pair of star
                        // drawables that match the badge colour.
                        starView.updateStars((int) item.getDifficulty(), R.drawable.icon_colorful_star, R.drawable.icon_star);
                        holder.setBackgroundResource(R.id.type_container, R.drawable.shape_btn_primary_corners_5);
                    } else {
                        if ((int) item.getFasting_time() <= 18) {
                            starView.updateStars((int) item.getDifficulty(), R.drawable.icon_colorful_star_yellow, R.drawable.icon_star_yellow);
                            holder.setBackgroundResource(R.id.type_container, R.drawable.shape_yellow_btn);
                        } else {
                            starView.updateStars((int) item.getDifficulty(), R.drawable.icon_colorful_star_red, R.drawable.icon_star_red);
                            holder.setBackgroundResource(R.id.type_container, R.drawable.shape_red_btn);
                        }
                    }
                    break;
            }

            // This initial value is replaced in every branch of the switch below; any type name
            // not listed gets the guide-list icon.
            int iconResId = R.drawable.ic_advanced_life;
            switch (item.getType_name()) {
                case "初学模式":
                    iconResId = R.drawable.ic_short_life;
                    break;
                case "高阶模式":
                    iconResId = R.drawable.ic_advanced_life;
                    break;
                case "挑战模式":
                    iconResId = R.drawable.ic_rich_life;
                    break;
                case "规律断食":
                    iconResId = R.drawable.ic_regular_life;
                    break;
                case "定个小目标":
                    iconResId = R.drawable.ic_long_life;
                    break;
                case "随心所欲":
                    iconResId = R.drawable.ic_colorful_life;
                    break;
                case "经典模式":
                    iconResId = R.drawable.ic_middle_life;
                    break;
                case "OMAD":
                    iconResId = R.drawable.ic_advanced_life;
                    break;
                default:
                    iconResId = R.drawable.ic_guide_list;
                    break;
            }
            holder.setImageResource(R.id.type_iv, iconResId);
            // The divider is hidden on every bound row, whatever displayDividerView holds.
            holder.setGone(R.id.divider_view, true);
        }
    }

    /**
     * The 0 layout id is passed straight to the base adapter.
     */
    protected DietPlanItemAdapter() {
        super(0);
    }
}
