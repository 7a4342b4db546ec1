/*
 * Lists one day's water records, each showing its amount in ml and its time as HH:mm. The delete
 * view fl_del is registered as a child click view, so its taps go to whatever child-click listener
 * is set on this adapter rather than being handled here.
 */
package com.ralredex.dietplan.module.main.water.adapter;

import app.dietplan.util.DietPlanHelper;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.List;

public final class WaterDrinkRecordAdapter extends BaseQuickAdapter<WaterRecordDietPlanTable, BaseViewHolder> {
    /**
     * Kept for callers; convert does not read it.
     */
    public final WaterDayDetailActivity activity;

    public WaterDrinkRecordAdapter(WaterDayDetailActivity activity, List<WaterRecordDietPlanTable> list) {
        super(2131493173, list);
        this.activity = activity;
        // Registers fl_del so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.fl_del);
    }

    @Override
    public void convert(BaseViewHolder holder, WaterRecordDietPlanTable item) {
        holder.getPosition();
        // Resets the front layout's horizontal offset so that a reused row never keeps a shift
        // left over from an earlier bind.
        holder.getView(R.id.front_layout).setTranslationX(0.0f);
        holder.setText(R.id.tv_water_ml, item.getWaterml() + "ml");
        // Formats the record's time, e.g. a time of five past two in the afternoon shows as 14:05.
        holder.setText(R.id.tv_time, DietPlanHelper.formatTimeWithPattern(item.getDataTime(), "HH:mm"));
        holder.setVisible(R.id.line_separator, holder.getPosition() != getData().size());
    }
}
