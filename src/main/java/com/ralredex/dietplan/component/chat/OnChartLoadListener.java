/*
 * Receives chart events; DefOnChartGestureListener calls onDragStart at each gesture start and
 * onChartLoad once, when x reaches 1 or less.
 */
package com.ralredex.dietplan.component.chat;

import com.ralredex.dietplan.repository.bean.data.MonthDayLineEntry;

public interface OnChartLoadListener {
    void onChartLoad();

    void onChartChangeMonth(int position, String date);

    void onDragStart();

    void onMonthLoad(MonthDayLineEntry entry);
}
