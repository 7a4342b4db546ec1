/*
 * Binds rows of a date strip. Each row item is a list of DayRecordData mapped by index onto the
 * children of the row's container, and children beyond the list are made invisible. The cell
 * matching selectedDate gets black text on a white circle with no dot. Other cells get
 * accent-colored text and a dot when the day has a diet record, a positive water amount or a
 * weight record. Each bound cell gets a TimeRecordClickListener holding this adapter and its day.
 */
package com.ralredex.dietplan.module.main.record;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.diet.plan.data.bean.record.DayRecordData;
import app.diet.plan.ui.main.record.TimeRecordClickListener;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * 时间适配器
 */
public final class TimeRecordAdapter extends BaseQuickAdapter<ArrayList<DayRecordData>, BaseViewHolder> {

    /**
     * This value is compared with DayRecordData.date using equals; when it is null or empty, no
     * cell is marked selected. A new value only shows once rows are bound again.
     */
    public String selectedDate;

    public TimeRecordAdapter() {
        super(R.layout.item_record_time);
    }

    @Override
    public void convert(final BaseViewHolder holder, final ArrayList<DayRecordData> item) {
        final ViewGroup container = holder.getView(R.id.container);
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);

            // With 7 children and 5 days, cells 0 to 4 are bound and cells 5 and 6 are made
            // invisible.
            if (i < item.size()) {
                final DayRecordData dayData = item.get(i);

                // 没有数据的直接不执行
                if (dayData == null) {
                    continue;
                }

                child.setVisibility(View.VISIBLE);
                // Cells are found by tags "day" + i and "dotView" + i, so the third cell needs
                // views tagged "day2" and "dotView2".
                final TextView tvDay = child.findViewWithTag("day" + i);
                tvDay.setText("");
                final View dotView = child.findViewWithTag("dotView" + i);
                // Color and background are reset first so a recycled cell drops its earlier
                // selected look before one of the branches restyles it.
                tvDay.setTextColor(Color.parseColor("#999EAA"));
                tvDay.setBackground(null);

                // 选中天重新设置
                if (selectedDate != null && selectedDate.length() != 0 && selectedDate.equals(dayData.date)) {
                    dotView.setVisibility(View.INVISIBLE);
                    tvDay.setTextColor(Color.parseColor("#000000"));
                    tvDay.setBackgroundResource(R.drawable.bg_white_circary_drawable);
                } else {
                    // Because && binds tighter than ||, the waterml check applies only to the
                    // water record. The dot shows if dorvoNor is non-null, or the water record
                    // exists with waterml above 0, or the weight record is non-null.
                    boolean isPoint = dayData.dorvoNor != null
                            || dayData.waterRecord != null && dayData.waterRecord.getWaterml() > 0
                            || dayData.weightRecord != null;
                    dotView.setVisibility(isPoint ? View.VISIBLE : View.INVISIBLE);
                    tvDay.setTextColor(CommonUtils.getColorRes(R.color.colorAccent));
                    tvDay.setBackground(null);
                }

                // The listener is replaced on every bind, so it always refers to the day currently
                // shown in this cell.
                child.setOnClickListener(new TimeRecordClickListener(this, dayData));
            } else {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This is the callback that receives the DayRecordData of a chosen day.
     */
    public interface DayClickListener {
        void onUpdate(DayRecordData dayRecord);
    }
}
