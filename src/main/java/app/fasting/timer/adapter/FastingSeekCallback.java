/*
 * Applies a seek bar drag to one row of the weekly fasting editor. The chosen minutes become hour
 * values on the row's data, the adapter is marked as edited, and the row's duration text is
 * rewritten from the updated fasting length.
 */
package app.fasting.timer.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.dietplan.util.DietPlanHelper;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.adapter.WeekTimeFastingEditAdapter;
import com.ralredex.dietplan.repository.data.FastingTimeWeekData;
import com.ralredex.dietplan.widget.view.FastingSeekBar;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class FastingSeekCallback implements FastingSeekBar.OnSeekListener {
    public final WeekTimeFastingEditAdapter adapter;
    public final FastingTimeWeekData data;
    public final BaseViewHolder holder;

    public FastingSeekCallback(WeekTimeFastingEditAdapter weekTimeFastingEditAdapter, FastingTimeWeekData data, BaseViewHolder baseViewHolder) {
        this.adapter = weekTimeFastingEditAdapter;
        this.data = data;
        this.holder = baseViewHolder;
    }

    @Override
    public void onCall(Integer startMinute, Integer endMinute, Boolean wholeDay) {
        WeekTimeFastingEditAdapter adapter = this.adapter;
        if (!adapter.editable) {
            adapter.editable = true;
        }
        if (!Objects.equals(startMinute, endMinute)) {
            // Minutes become fractional hours, so 480 and 1230 turn into 8.0 and 20.5.
            data.setStart(((float) startMinute) / 60.0f);
            data.setEnd(((float) endMinute) / 60.0f);
        } else if (wholeDay) {
            data.setStart(0.0f);
            data.setEnd(24.0f);
        } else {
            data.setStart(24.0f);
            data.setEnd(0.0f);
        }
        // Formatted after the data update, so fastingMillis reflects the new start and end.
        String duration = DietPlanHelper.formatDurationShortCn(data.fastingMillis());
        // only the first row carries the prefix
        if (holder.getBindingAdapterPosition() == 0) {
            duration = Intrinsics.stringPlus("断食：", duration);
        }
        holder.setText(2131297662, duration); // the row's duration text, as the adapter binds it
    }
}
