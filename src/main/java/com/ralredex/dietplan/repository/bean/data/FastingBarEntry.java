/*
 * Chart bar entry for one fasting record, built on MPAndroidChart's BarEntry with stacked y
 * values. The constructors store the raw fields and format the day and month labels once.
 * calculateHours then fills yValue from duration.
 */
package com.ralredex.dietplan.repository.bean.data;

import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Arrays;
import java.util.Objects;

/**
 * 禁食数据
 */
public final class FastingBarEntry extends BarEntry {
    /**
     * These fields are public and mutable. The labels are computed only at construction, so
     * changing timestamp later leaves them as they were.
     */
    public long timestamp;
    public String date;
    public String dateLabel;
    public String monthLabel;
    /**
     * 断食时长
     */
    public long duration;
    /**
     * x轴的值
     */
    public float xValue;
    /**
     * y的具体值
     */
    public float[] yValue;

    /**
     * The y array comes from createYValues(data). For example, data 0x11 has bit 0x10 set and
     * gives {0, 0}, while 0x01 gives null.
     */
    public FastingBarEntry(long timestamp, String date, long duration, float x, float[] vals, int data) {
        this(timestamp, date, duration, x, createYValues(data));
    }

    /**
     * The same yValues reference goes to BarEntry and into yValue.
     */
    private FastingBarEntry(long timestamp, String date, long duration, float x, float[] yValues) {
        super(x, yValues);
        this.timestamp = timestamp;
        this.date = date;
        this.duration = duration;
        xValue = x;
        yValue = yValues;
        dateLabel = DietPlanHelper.formatTimeWithPattern(timestamp, "MM/dd");
        monthLabel = DietPlanHelper.formatTimeWithPattern(timestamp, "M");
    }

    /**
     * Two zeroed y values when bit 0x10 of the mask is set, else none.
     */
    private static float[] createYValues(int data) {
        float[] ret = null;
        // 0x30 & 0x10 equals 0x10, so it passes; 0x20 & 0x10 is 0, so null is returned.
        if ((data & 0x00000010) == 0x00000010) {
            int count = 2;
            ret = new float[count];
            for (int i = 0; i < count; i++) {
                ret[i] = 0f;
            }
        }
        return ret;
    }

    /**
     * Splits 24 hours into fasted and remaining parts. A zero or negative duration leaves yValue
     * as it was, which may be null.
     */
    public void calculateHours() {
        if (duration > 0) {
            // Allocates the two slots when the mask gave none, so the indexing below stays in
            // bounds.
            if (yValue == null) {
                yValue = new float[2];
            }
            // Treats duration as milliseconds: 5,400,000 / 1000 / 3600 = 1.5 hours.
            float hours = (float)duration * 1.0f / 1000f / 3600f;
            yValue[0] = Math.abs(CommonUtils.roundFloat(hours));
            // Math.abs and the cap keep the first part within 0..24, so the two parts always sum
            // to 24. For example, 30 hours becomes {24, 0}.
            if (yValue[0] > 24) {
                yValue[0] = 24;
            }
            yValue[1] = 24 - yValue[0];
            if (yValue[1] > 24) {
                yValue[1] = 24;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares timestamp, date, duration and xValue, and compares yValue by reference.
        // Objects.equals on arrays checks identity, so separate arrays with equal contents make
        // the entries unequal.
        if (this != other) {
            if (other instanceof FastingBarEntry) {
                FastingBarEntry entry = (FastingBarEntry) other;
                if (timestamp != entry.timestamp
                        || !Objects.equals(date, entry.date)
                        || duration != entry.duration
                        || Float.compare(xValue, entry.xValue) != 0
                        || !Objects.equals(yValue, entry.yValue)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the yValue contents, or "null" when there is no array; the labels
        // are not printed.
        return "FastingDurData(time=" + timestamp + ", date=" + date + ", duration=" + duration + ", xValue=" + xValue + ", yValue=" + Arrays.toString(yValue) + ')';
    }
}
