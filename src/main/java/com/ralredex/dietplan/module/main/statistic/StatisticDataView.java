/*
 * Header view that shows the weight with its unit, the number of fasts, and the total fasting
 * hours. setFastingData keeps only records whose orStartEat and orEndEat both return true and
 * whose start time is not after their end time. It then counts the type 1 records and adds up
 * their effective fasting hours. Effective hours walk the record's week time list from the start
 * time, count only fasting segments, and clip the segment that crosses the end time. If this sum
 * is 0, the whole start-to-end span is used instead.
 */
package com.ralredex.dietplan.module.main.statistic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.textutil.StringHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordWaterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重和禁食天数、禁食时长图标title
 */

public class StatisticDataView extends LinearLayout {
    public TextView unitView;
    public TextView weightValueView;
    public TextView fastingCountView;
    public TextView fastingDurationView;

    public StatisticDataView(@NonNull Context context) {
        this(context, null);
    }

    public StatisticDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.include_statistic_data_view, this);
        unitView = inflate.findViewById(R.id.txt_right);
        weightValueView = inflate.findViewById(R.id.txt_left);
        fastingCountView = inflate.findViewById(R.id.txt_grade);
        fastingDurationView = inflate.findViewById(R.id.txt_time);
    }

    /**
     * 设置禁食次数与禁食总时长
     *
     * @param fastingData
     */
    public void setFastingData(List<DietPlanRecordWaterBean> fastingData) {
        // Returns without change if inflation did not find either view.
        if (fastingCountView == null || fastingDurationView == null) return;
        ArrayList<DietPlanRecordWaterBean> sourceList = new ArrayList<>();
        if (fastingData != null && !fastingData.isEmpty()) {
            for (DietPlanRecordWaterBean data : fastingData) {
                if (data.orStartEat() && data.orEndEat() && data.getStartEatTime() <= data.getEndEatTime()) {
                    sourceList.add(data);
                }
            }
        }
        // A null list, an empty list, or no record passing the filter shows "0" for both values.
        if (sourceList.isEmpty()) {
            fastingCountView.setText("0");
            fastingDurationView.setText("0");
            return;
        }
        int count = 0;
        float duration = 0;
        for (DietPlanRecordWaterBean waterBean : sourceList) {
            // Only type 1 records add to the count and the duration; if none pass, the count is
            // "0" and the duration is formatNumber(0).
            if (waterBean.getType() == 1) {
                // The cursor starts at the record's start and moves on by every segment's length,
                // fasting or not, so non-fasting segments still use up time.
                long nextStartMillis = waterBean.getStartEatTime();
                long validFastingSum = 0;
                ArrayList<WeekPlanUsingTimeBean> weekTimeList = waterBean.getWeekTimeList();
                if (weekTimeList != null && !weekTimeList.isEmpty()) {
                    // 核算有效禁食时长
                    for (WeekPlanUsingTimeBean timeBean : weekTimeList) {
                        // Fractional hours become milliseconds, e.g. 1.5 gives 5,400,000.
                        long hourMillis = (long) (timeBean.getHour() * (60 * 60 * 1000f));
                        if (timeBean.isFasting()) {
                            // Worked example: start 0, end 10 h, segments fasting 8 h, eating 1 h,
                            // fasting 4 h. The first adds 8 h, the eating segment moves the cursor
                            // to 9 h, and the third crosses the end, so it adds only 1 h and
                            // stops: 9 h in total.
                            if (nextStartMillis + hourMillis >= waterBean.getEndEatTime()) {
                                long lessHourMillis = waterBean.getEndEatTime() - nextStartMillis;
                                validFastingSum += Math.max(lessHourMillis, 0);
                                break;
                            } else {
                                validFastingSum += hourMillis;
                            }
                        }
                        nextStartMillis += hourMillis;
                    }
                }
                // 未统计到有效禁食时长时使用整段时长
                if (validFastingSum == 0) {
                    validFastingSum = waterBean.getEndEatTime() - waterBean.getStartEatTime();
                }
                // The long divisions truncate to whole minutes before the float division gives
                // hours, e.g. 5,430,000 ms gives 90 minutes, then 1.5 h.
                duration += validFastingSum / 1000 / 60 * 1f / 60;
                count += 1;
            }
        }
        fastingCountView.setText("" + count);
        fastingDurationView.setText(StringHelper.newBuilderString("").append(CommonUtils.formatNumber(duration)).toString());
    }
}
