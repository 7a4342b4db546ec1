/*
 * Binds weight records into rows: the relative day and time, the weight, the moving average and
 * the change since the previous record. Weights are shown in 斤 (kg × 2) when CommonUtils.isJinUnit
 * is true, otherwise in kg. The sign of the change picks the text colour and the icon, and each
 * bind attaches fresh delete and content click listeners for that row's item.
 */
package com.ralredex.dietplan.module.main.weight;

import app.dietplan.util.DietPlanHelper;
import app.ui.weight.callback.DeleteRecordClickListener;
import app.ui.weight.callback.WeightRecordClickListener;
import app.util.CommonUtils;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import java.util.Arrays;

public final class DietPlanWeightRecordAdapter extends BaseQuickAdapter<WeightRecordDietPlanTable, BaseViewHolder> {
    public OnOneParamsListener<WeightRecordDietPlanTable> listener;
    /**
     * When true, convert leaves v_footer's visibility as it is; when false, the footer is hidden
     * on the last row only.
     */
    public boolean hideFooter = false;
    public boolean editMode = false;

    public DietPlanWeightRecordAdapter() {
        // Starts with null data; the records are supplied later through the base adapter.
        super(2131493152, null);
    }

    @Override
    public void convert(BaseViewHolder holder, WeightRecordDietPlanTable item) {
        holder.setText(R.id.tv_time, DietPlanHelper.formatRelativeDayTime(item.getDataTime()));
        Float diffWeight = item.getDiffWeight();
        // A missing change counts as 0, which hides the change text and icon below.
        float diffWeight2 = diffWeight == null ? 0.0F : diffWeight;
        if (CommonUtils.isJinUnit()) {
            // 斤 values are the stored kg value doubled, e.g. 60.0 kg prints as "120.0斤"; %.1f
            // rounds to one decimal using the default locale.
            holder.setText(R.id.tv_weight, String.format("%.1f", Arrays.copyOf(new Object[]{item.getWeight() * 2.0F}, 1)) + "斤");
            Float moveAgv = item.getMoveAgv();
            // A missing moving average prints as 0.0 in either unit.
            holder.setText(R.id.tv_avg_weight, String.format("%.1f", Arrays.copyOf(new Object[]{(moveAgv == null ? 0.0F : moveAgv) * 2.0f}, 1)) + "斤");
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{2.0f * diffWeight2}, 1));
            holder.setText(R.id.tv_diff_weight, format + "斤");
        } else {
            holder.setText(R.id.tv_weight, String.format("%.1f", Arrays.copyOf(new Object[]{item.getWeight()}, 1)) + "kg");
            holder.setText(R.id.tv_avg_weight, String.format("%.1f", Arrays.copyOf(new Object[]{item.getMoveAgv() == null ? 0.0F : item.getMoveAgv()}, 1)) + "kg");
            holder.setText(R.id.tv_diff_weight, String.format("%.1f", Arrays.copyOf(new Object[]{diffWeight2}, 1)) + "kg");
        }
        // A positive change shows the text and icon with one colour/icon pair; zero hides both; a
        // negative change, e.g. -0.4, stays visible as "-0.4kg" with the other pair.
        if (diffWeight2 > 0.0f) {
            holder.setGone(R.id.tv_diff_weight, false);
            holder.setGone(R.id.iv_diff_weight, false);
            holder.setTextColorRes(R.id.tv_diff_weight, 2131099830);
            holder.setImageResource(R.id.iv_diff_weight, 2131231748);
        } else {
            holder.setGone(R.id.tv_diff_weight, diffWeight2 == 0.0f);
            holder.setGone(R.id.iv_diff_weight, diffWeight2 == 0.0f);
            holder.setTextColorRes(R.id.tv_diff_weight, 2131099829);
            holder.setImageResource(R.id.iv_diff_weight, 2131231746);
        }
        if (!this.hideFooter) {
            // Only the last row, at position size-1, has its footer hidden.
            holder.setGone(R.id.v_footer, holder.getAdapterPosition() == getData().size() - 1);
        }
        // The listeners are rebuilt on every bind so that a reused row acts on its current item
        // rather than a previous one.
        holder.getView(R.id.fl_del).setOnClickListener(new DeleteRecordClickListener(this, item));
        holder.getView(R.id.content).setOnClickListener(new WeightRecordClickListener(this, item));
    }
}
