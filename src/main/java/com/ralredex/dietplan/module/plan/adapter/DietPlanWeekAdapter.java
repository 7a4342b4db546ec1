/*
 * Binds each weekly fasting plan card in a list: a tip label whose visibility depends on the
 * previous item and on the plan in use (AppState.usingPlan), then the title, name, description,
 * difficulty stars, card background and banner. The type field splits rendering into two paths.
 * Type 1 picks its style from the type name and fills a nested DietPlanWeekDayAdapter with the
 * plan's fasting days. Other types describe fasting and eating hours and are styled by fasting
 * length.
 */
package com.ralredex.dietplan.module.plan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;
import com.ralredex.dietplan.widget.view.StepStarView;

import kotlin.jvm.internal.Intrinsics;

public final class DietPlanWeekAdapter extends BaseQuickAdapter<WeekPlanListItemBean, BaseViewHolder> {

    protected DietPlanWeekAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, WeekPlanListItemBean bean) {
        if (bean == null) {
            return;
        }

        //1.显示提示语
        int position = helper.getBindingAdapterPosition() - this.getHeaderLayoutCount() - 1;
        if (position >= 0) {
            WeekPlanListItemBean entityBean = getData().get(position);//上一个项目对象
            if (entityBean != null) {
                boolean flag = false;
                // When the previous item is the plan in use, the tip is always shown for this item
                // and labelled by this item's type. Intrinsics.areEqual is a null-safe equality
                // check.
                if (AppState.usingPlan != null) {
                    if (Intrinsics.areEqual(AppState.usingPlan.getId(), entityBean.getId())) {
                        flag = true;
                        helper.setGone(R.id.tips_iv, false);
                        String title = bean.getType() == 1 ? "灵活断食" : "固定窗口期";
                        helper.setText(R.id.tips_iv, title);
                    }
                }

                // Rewrites the tip chosen above with the same visibility: type 0 gives "固定窗口期" and
                // any other type gives "灵活断食".
                if (flag) {
                    if (bean.getType() == 0){
                        helper.setGone(R.id.tips_iv, false);
                        helper.setText(R.id.tips_iv, "固定窗口期");
                    }else {
                        helper.setGone(R.id.tips_iv, false);
                        helper.setText(R.id.tips_iv, "灵活断食");
                    }
                }else {
                    // Otherwise the tip works as a group header and appears only when the type
                    // changes from the previous item. Example: previous type 0 and this type 1
                    // shows "灵活断食"; two type 0 items in a row hide it on the second.
                    if (entityBean.getType() == 0){//从断食或者禁食开始
                        if (bean.getType() == 0){//当前断食，只需要判断显示不显示
                            helper.setGone(R.id.tips_iv, true);
                        }else {//当前禁食
                            helper.setGone(R.id.tips_iv, false);
                            helper.setText(R.id.tips_iv, "灵活断食");
                        }
                    }else {//禁食开头的
                        if (bean.getType() == 0){//当前断食
                            helper.setGone(R.id.tips_iv, false);
                            helper.setText(R.id.tips_iv, "固定窗口期");
                        }else {//当前禁食
                            helper.setGone(R.id.tips_iv, true);
                        }
                    }
                }

            } else {
                // A null previous item falls back to showing the tip, labelled by this item's own
                // type.
                helper.setGone(R.id.tips_iv, false);
                String title = bean.getType() == 1 ? "灵活断食" : "固定窗口期";
                helper.setText(R.id.tips_iv, title);
            }

        } else {//第一个的时候判断
            // The first data row always shows the tip, labelled by type (1 gives "灵活断食", anything
            // else "固定窗口期"). The label is then replaced by "当前计划" when this row is the plan in
            // use.
            helper.setGone(R.id.tips_iv, false);
            String title = bean.getType() == 1 ? "灵活断食" : "固定窗口期";
            helper.setText(R.id.tips_iv, title);

            if (AppState.usingPlan != null) {
                if (Intrinsics.areEqual(AppState.usingPlan.getId(), bean.getId())) {
                    helper.setGone(R.id.tips_iv, false);
                    helper.setText(R.id.tips_iv, "当前计划");
                }
            }
        }

        TextView name_tv = helper.getView(R.id.name_tv);
        // TextView.setTextSize(float) takes scaled pixels, so this is 27sp, reapplied on every
        // bind.
        name_tv.setTextSize(27);

        StepStarView starView = helper.getView(R.id.step_view);

        helper.setText(R.id.title_tv, bean.getType_name());
        helper.setText(R.id.name_tv, bean.getName());

        // Type 1 styling is chosen by the exact type name string. Any name other than the two
        // matched below falls to the third style, with the fixed "隔天断食" description.
        if (bean.getType() == 1) {
            String type_name = bean.getType_name();

            String des;
            if (Intrinsics.areEqual(type_name, "经典模式")) {
                // Difficulty is cast to int, so a fractional value such as 2.5 passes 2.
                starView.updateStars((int) bean.getDifficulty(), R.drawable.dp_xz_v2, R.drawable.dp_xzz_v2);
                helper.setBackgroundResource(R.id.contentView, R.drawable.plan_card_bg_xz_v2);
                helper.setImageResource(R.id.iv, R.drawable.dp_banner_xz);
                des = "一周内，断食" + bean.getFasting_day_num() + "天";
            } else if (Intrinsics.areEqual(type_name, "灵活断食")) {
                starView.updateStars((int) bean.getDifficulty(), R.drawable.dp_cz_v2, R.drawable.dp_czz_v2);
                helper.setBackgroundResource(R.id.contentView, R.drawable.plan_card_bg_cz2_v2);
                helper.setImageResource(R.id.iv, R.drawable.dp_banner_cz);
                des = "一周内，断食" + bean.getFasting_day_num() + "天";
            } else {
                starView.updateStars((int) bean.getDifficulty(), R.drawable.dp_gz_v2, R.drawable.dp_gzz_v2);
                helper.setBackgroundResource(R.id.contentView, R.drawable.plan_card_bg_gz_v2);
                helper.setImageResource(R.id.iv, R.drawable.dp_banner_gz);
                des = "隔天断食";
            }


            helper.setText(R.id.des, des);

            RecyclerView rv = helper.getView(R.id.rv);
            // Made visible explicitly because a recycled holder may come from a non-type-1 item,
            // whose branch hides this list.
            rv.setVisibility(View.VISIBLE);

            // The day adapter is created once per nested RecyclerView and reused whenever the
            // holder is rebound, so only its selected days change.
            if (rv.getAdapter() == null) {
                DietPlanWeekDayAdapter dayAdapter = new DietPlanWeekDayAdapter();
                rv.setAdapter(dayAdapter);
            }

            ((DietPlanWeekDayAdapter) rv.getAdapter()).selectedDays = bean.getFasting_day();
            // The selected days are assigned straight to the adapter's field, so a full refresh is
            // needed for the seven labels to redraw with the new highlights.
            rv.getAdapter().notifyDataSetChanged();
        } else {
            helper.setGone(R.id.rv, true);
            // Both durations pass through CommonUtils.formatHours; neither value is range-checked
            // here.
            String des = "断食" + CommonUtils.formatHours(bean.getFasting_time()) + "小时，进食" + CommonUtils.formatHours(bean.getFeed_time()) + "小时";
            helper.setText(R.id.des, des);

            //设置背景图片
            if ((int) bean.getFasting_time() <= 14) {
                starView.updateStars((int) bean.getDifficulty(), R.drawable.dp_gz_v2, R.drawable.dp_gzz_v2);
                helper.setBackgroundResource(R.id.contentView, R.drawable.plan_card_bg_gz_v2);
            } else if ((int) bean.getFasting_time() <= 18) {
                starView.updateStars((int) bean.getDifficulty(), R.drawable.dp_xz_v2, R.drawable.dp_xzz_v2);
                helper.setBackgroundResource(R.id.contentView, R.drawable.plan_card_bg_xz_v2);
            } else {
                starView.updateStars((int) bean.getDifficulty(), R.drawable.dp_cz_v2, R.drawable.dp_czz_v2);
                helper.setBackgroundResource(R.id.contentView, R.drawable.plan_card_bg_cz2_v2);
            }

            // The banner defaults to the generic image for names not listed, and "高阶模式" and "OMAD"
            // share one banner. The type name must be non-null, since switching on a null String
            // throws NullPointerException.
            int banner = R.drawable.dp_week_banner_default;
            switch (bean.getType_name()) {
                case "初学模式"://初学模式
                    banner = R.drawable.dp_week_banner_beginner;
                    break;
                case "经典模式"://经典模式
                    banner = R.drawable.dp_week_banner_classic;
                    break;
                case "挑战模式"://挑战模式
                    banner = R.drawable.dp_week_banner_challenge;
                    break;
                case "高阶模式":
                    banner = R.drawable.dp_week_banner_advanced;
                    break;
                case "OMAD":
                    banner = R.drawable.dp_week_banner_advanced;
                    break;
            }
            helper.setImageResource(R.id.iv, banner);
        }

        // The split view is hidden on every row.
        helper.setGone(R.id.view_split, true);
    }

}
