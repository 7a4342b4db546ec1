/*
 * Weight card: showRecord stores the latest record and then either falls back to showEmptyState
 * for null or writes the weight, an update-time line and the action button state. The button shows
 * a checked background with grey 已记录 when the record's dataTime is the same day, and the black 记录
 * prompt otherwise. The unit suffix follows CommonUtils.isJinUnit.
 */
package com.ralredex.dietplan.module.main.record.v2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.click.record.daily.WeightClickListener;
import app.dietplan.util.DietPlanHelper;
import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

public class DailyRecordWeightView extends LinearLayout {
    public TextView weightText;
    public TextView timeText;
    public TextView actionText;
    public LinearLayout actionLayout;

    public WeightRecordDietPlanTable latestRecord;

    public DailyRecordWeightView(@NonNull Context context) {
        this(context, null);
    }

    public DailyRecordWeightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRecordWeightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_daily_record_weight_view, this);

        weightText = rootView.findViewById(R.id.daily_record_weight_text);
        timeText = rootView.findViewById(R.id.daily_record_weight_time_text);
        actionText = rootView.findViewById(R.id.daily_record_weight_add);
        actionLayout = rootView.findViewById(R.id.daily_record_weight_add_layout);

        actionLayout.setOnClickListener(new WeightClickListener(this));
    }

    /**
     * Called from showRecord for a null record; the dash placeholder takes the same unit suffix as
     * real weights.
     */
    public final void showEmptyState() {
        weightText.setText(StringHelper.newBuilderString("--").append(CommonUtils.isJinUnit() ? "斤" : "kg").toString());
        actionText.setText("记录");
        actionText.setTextColor(Color.parseColor("#000000"));
        timeText.setText("今日未更新");
        actionLayout.setBackgroundResource(R.drawable.home_weight_update_bg);
    }

    public final void showRecord(WeightRecordDietPlanTable record) {
        // latestRecord is set before the null check, so after a null call it is null as well.
        latestRecord = record;
        if (record == null) {
            showEmptyState();
            return;
        }
        float weight = record.getWeight();
        // The time line is built as the relative day, then hour:minute, then 更新.
        StringBuilder builder = StringHelper.newBuilderString("").append(DietPlanHelper.formatRelativeDay(record.getDataTime())).append("");
        // 只显示时:分
        String time = record.getTime();
        String[] parts;
        String hourMinute;
        // Only a three-part time keeps hour and minute: 08:15:42 becomes 08:15, while 08:15 or an
        // empty value leaves this part blank.
        if (!TextUtils.isEmpty(time) && (parts = time.split(":")).length == 3) {
            hourMinute = parts[0] + ":" + parts[1];
        } else {
            hourMinute = "";
        }
        timeText.setText(builder.append(hourMinute).append("更新").toString());
        // The float is printed as stored with only a suffix added, so 62.5 reads 62.5kg or 62.5斤
        // with no conversion.
        weightText.setText("" + weight + (CommonUtils.isJinUnit() ? "斤" : "kg"));
        // 判断时间是否刷新了
        boolean isUpday = DietPlanHelper.isSameDay(record.getDataTime());
        if (isUpday) {
            actionLayout.setBackgroundResource(R.drawable.home_weight_checked);
            actionText.setText("已记录");
            actionText.setTextColor(Color.parseColor("#777777"));
        } else {
            actionText.setText("记录");
            actionLayout.setBackgroundResource(R.drawable.home_weight_update_bg);
            actionText.setTextColor(Color.parseColor("#000000"));
        }
    }
}
