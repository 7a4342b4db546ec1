/*
 * Binds one calendar day to each grid cell. The icon shows whether the day has a record, and the
 * cell background shows both selection and record state. Padding cells with day 0 show neither a
 * number nor an icon. Each bound cell gets a HabitCalendarDayClickListener built from this adapter
 * and its day, so taps go through that listener and are not handled here.
 */
package com.ralredex.dietplan.module.main.record.v2.habit.calendar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.habit.calendar.listener.HabitCalendarDay;
import app.habit.calendar.listener.HabitCalendarDayClickListener;
import app.textutil.StringHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<HabitCalendarDay, BaseViewHolder> {
    /**
     * Copied in by HabitCalendarFragment when it creates the adapter; this class never reads it.
     */
    public HabitCalendarView.OnDateSelectCallBack dateSelectCallBack;

    public CalendarAdapter(List<HabitCalendarDay> list) {
        super(R.layout.habit_item_calendar_day, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HabitCalendarDay item) {
        if (item != null) {
            ImageView iconBackground = helper.getView(R.id.icon_background);

            // A selected day always gets the stroke border, so selection hides the completed or
            // new background and only the icon still tells the record state.
            if (item.selected) {
                helper.getView(R.id.star_background).setBackgroundResource(R.drawable.date_shape_stroke_border);

                if (item.hasRecord) {
                    iconBackground.setImageResource(R.drawable.icon_completed_gold);
                } else {
                    iconBackground.setImageResource(R.drawable.icon_star_yellow);
                }
            } else {
                if (item.hasRecord) {
                    iconBackground.setImageResource(R.drawable.icon_completed_gold);
                    helper.getView(R.id.star_background).setBackgroundResource(R.drawable.date_shape_completed);
                } else {
                    iconBackground.setImageResource(R.drawable.icon_star_yellow);
                    helper.getView(R.id.star_background).setBackgroundResource(R.drawable.date_shape_new);
                }
            }

            if (item.dayOfMonth != 0) {
                helper.setText(R.id.day_number, StringHelper
                        .newBuilderString("")
                        .append(item.dayOfMonth)
                        .toString()
                );

                helper.getView(R.id.icon_background).setVisibility(View.VISIBLE);
            } else {
                // Runs after the selection branch and overwrites its background, so a padding cell
                // never looks selected or completed.
                helper.setText(R.id.day_number, "");
                helper.getView(R.id.star_background).setBackgroundResource(R.drawable.date_shape_null);

                helper.getView(R.id.icon_background).setVisibility(View.GONE);
            }

            // Attached to padding cells as well, with their day 0 and empty date.
            helper.getView(R.id.star_background).setOnClickListener(new HabitCalendarDayClickListener(this, item));
        }
    }
}
