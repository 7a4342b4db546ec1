/*
 * Compound view that shows a BMI value, its label and colour, a table view, and an indicator
 * placed along that table according to the BMI. The fragment assigns weightRecord and then calls
 * refreshBmi, which reads the body height from the network cache. Clicking the info text is
 * handled by a BmiEditListener built around this view.
 */
package com.ralredex.dietplan.module.main.statistic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.statistic.listener.BmiEditListener;
import app.store.cache.CacheManager;
import app.util.BodyUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.view.BodyTiZhiTableView;

/**
 * 统计页面 BMI  bmi 体质
 */

public class StatisticBMIDataView extends LinearLayout {
    public TextView infoView;
    public TextView bmiValueView;
    public TextView bmiStatusView;
    public ImageView indicatorView;
    public BodyTiZhiTableView tiZhiTableView;
    /**
     * Must be assigned before refreshBmi; while it is null, refreshBmi does nothing.
     */
    public WeightRecordDietPlanTable weightRecord;

    public StatisticBMIDataView(@NonNull Context context) {
        this(context, null);
    }

    public StatisticBMIDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticBMIDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.include_stastic_bmi_data_view, this);
        infoView = inflate.findViewById(R.id.txt_info);

        bmiValueView = inflate.findViewById(R.id.txt_bmi_data);
        bmiStatusView = inflate.findViewById(R.id.txt_bmi_text);
        indicatorView = inflate.findViewById(R.id.iv_bmi_indicator);
        tiZhiTableView = inflate.findViewById(R.id.bodyTiZhiTableView);
        infoView.setOnClickListener(new BmiEditListener(this));
    }

    /**
     * 更新BMI
     */
    public void refreshBmi() {
        // Height is in centimetres and defaults to 160 when no value is cached.
        int bodyHeight = CacheManager.getNetworkCache().getInt("body_height", 160);
        // A zero or negative height, or no record, leaves the previous text and indicator state
        // unchanged.
        if (bodyHeight <= 0 || weightRecord == null) {
            return;
        }
        // Worked example: 60 kg at 160 cm gives 60 / 1.6² = 60 / 2.56 ≈ 23.44, formatted as
        // "23.4".
        float bmi = weightRecord.getWeight() / (float) Math.pow(bodyHeight / (float) 100, 2);
        bmiStatusView.setTextColor(tiZhiTableView.getColorForValue(bmi));
        String formatBmi = String.format("%.1f",
                bmi);
        bmiValueView.setText(formatBmi);
        bmiStatusView.setText(BodyUtils.getBmiLabel(bmi));

        // Shown again here after the fragment's no-data handler has made it invisible.
        indicatorView.setVisibility(View.VISIBLE);

        /**
         * 12-40区间映射（宽）
         */
        float width = tiZhiTableView.getWidth() * 0.8f;
        float translationX;
        if (bmi <= 12) {
            translationX = 0;
        } else if (bmi < 40) {
            translationX = width * ((bmi - 12) / 28);
        } else {
            translationX = width;
        }
        indicatorView.setTranslationX(translationX);
    }
}
