/*
 * Shows the cup-size choices inside the DietPlanWaterUnitSetting dialog. A tap on a real size
 * passes its value to the dialog's unitListener and dismisses the dialog, while the entry whose
 * unitValue is -1 fires dismissListener instead. convert highlights the entry equal to the
 * dialog's current unitValue.
 */
package com.ralredex.dietplan.module.main.water.adapter;

import android.graphics.Color;
import android.view.View;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.data.UnitData;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterUnitSetting;

import java.util.List;

public final class WaterUnitySettingAdapter extends BaseQuickAdapter<UnitData, BaseViewHolder> {
    /**
     * Read in convert for the current unitValue and in the click handler for its listeners and
     * dismiss.
     */
    public final DietPlanWaterUnitSetting dialog;

    public WaterUnitySettingAdapter(DietPlanWaterUnitSetting dialog, List<UnitData> list) {
        super(2131493172, list);
        this.dialog = dialog;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaterUnitySettingAdapter unitAdapter = WaterUnitySettingAdapter.this;
                DietPlanWaterUnitSetting setting = dialog;
                // A unitValue of -1 marks the entry that is not a size; every other value is
                // passed on as the chosen size.
                if (unitAdapter.getData().get(position).getUnitValue() != -1) {
                    OnOneParamsListener<Integer> listener = setting.unitListener;
                    if (listener != null) {
                        listener.onCall(unitAdapter.getData().get(position).getUnitValue());
                    }
                    // Dismissed in both branches, even when the matching listener is null.
                    setting.dismiss();
                } else {
                    OnNoParamsListener dismissListener = setting.dismissListener;
                    if (dismissListener != null) {
                        dismissListener.onCall();
                    }
                    setting.dismiss();
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, UnitData item) {
        // Only real sizes show a label, e.g. 250 becomes "250ml".
        if (item.getUnitValue() != -1) {
            holder.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
            // Both colours share the same RGB; the alpha byte is FF for the selected size and 64
            // (100 of 255) for the others, so unselected labels show faded.
            holder.setTextColor(R.id.tv_unit, Color.parseColor(item.getUnitValue() == this.dialog.unitValue ? "#FF182238" : "#64182238"));
            holder.setText(R.id.tv_unit, item.getUnitValue() + "ml");
        } else {
            // The -1 entry clears and hides its label, so only its image is shown.
            holder.setText(R.id.tv_unit, "");
            holder.getView(R.id.tv_unit).setVisibility(View.GONE);
        }
        // The image uses the selected resource when the value equals the dialog's unitValue, even
        // for the -1 entry if unitValue is -1.
        holder.setImageResource(R.id.iv_water, item.getUnitValue() == this.dialog.unitValue ? item.getSelectedRes() : item.getUnSelectRes());
    }
}
