/*
 * Lists one row per entry with a duration label and a two-handle FastingSeekBar. convert fills the
 * text and sets the bar's handles and type from the entry. It also attaches a callback holding
 * this adapter, the entry and the holder, so that handle moves can act on the entry now shown.
 */
package com.ralredex.dietplan.module.main.time.adapter;

import android.util.Log;

import app.dietplan.util.DietPlanHelper;
import app.fasting.timer.adapter.FastingSeekCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.data.FastingTimeWeekData;
import com.ralredex.dietplan.widget.view.FastingSeekBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WeekTimeFastingEditAdapter extends BaseQuickAdapter<FastingTimeWeekData, BaseViewHolder> {
    public boolean editable;

    public WeekTimeFastingEditAdapter(List<FastingTimeWeekData> list) {
        super(2131493149, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FastingTimeWeekData fastingTimeWeekData) {
        FastingTimeWeekData fastingTimeWeekData2 = fastingTimeWeekData;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fastingTimeWeekData2, "item");
        baseViewHolder.setText(2131296572, fastingTimeWeekData2.getWeek());
        String formatDurationShortCn = DietPlanHelper.formatDurationShortCn(fastingTimeWeekData2.fastingMillis());
        // Any non-zero type replaces the duration with a fixed label. Only type 0 shows the
        // duration, and only the row at position 0 gets the prefix.
        if (fastingTimeWeekData2.getType() != 0) {
            formatDurationShortCn = "休息日";
        } else if (baseViewHolder.getBindingAdapterPosition() == 0) {
            formatDurationShortCn = Intrinsics.stringPlus("断食：", formatDurationShortCn);
        }
        baseViewHolder.setText(2131297662, formatDurationShortCn);
        FastingSeekBar fastingSeekBar = (FastingSeekBar) baseViewHolder.getView(2131297497);
        // Start and end are multiplied by 60 and truncated to int, so a start of 8.5 gives a left
        // progress of 510.
        fastingSeekBar.setLeftProgress((int) (fastingTimeWeekData2.getStart() * 60.0f));
        fastingSeekBar.setRightProgress((int) (fastingTimeWeekData2.getEnd() * 60.0f));
        fastingSeekBar.setType(fastingTimeWeekData2.getType());
        Log.d("MySeekbarDraw", "leftProgress: " + fastingSeekBar.getLeftProgress() + "  rightProgress: " + fastingSeekBar.getRightProgress() + "  type: " + fastingTimeWeekData2.getType());
        fastingSeekBar.invalidate();
        // A new listener is set on every bind, so a recycled holder's bar reports to its current
        // entry rather than the previous one.
        fastingSeekBar.setTimeChangeListener(new FastingSeekCallback(this, fastingTimeWeekData2, baseViewHolder));
    }
}
