/*
 * Handles a tap on one day tab in the horizontal day strip. It walks every child of daysContainer,
 * selects the tapped tab, deselects the rest and reports the new index to the listener. The
 * selectedIndex field on the strip view is what stops repeated taps on the current day from firing
 * the callback again.
 */
package c.l.a.c.b.recipe;

import android.view.View;

import com.ralredex.dietplan.module.main.recipe.SevenDaysHorizontalView;
import com.ralredex.dietplan.module.main.recipe.seven.DayTabView;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

public final class DayTabClickListener implements View.OnClickListener {

    public final SevenDaysHorizontalView horizontalView;

    public final OnOneParamsListener listener;

    public DayTabClickListener(SevenDaysHorizontalView horizontalView, OnOneParamsListener listener) {
        this.horizontalView = horizontalView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        SevenDaysHorizontalView v1 = horizontalView;
        OnOneParamsListener listener = this.listener;

        int count = v1.daysContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is cast to DayTabView, so the container must hold only day tabs.
            DayTabView dayTabView = (DayTabView) v1.daysContainer.getChildAt(i);
            if (dayTabView == v) { // 判断用户点了第几个
                // Tapping the tab that is already selected skips both setSelectType and the
                // callback, while the other tabs are still set unselected by later iterations.
                if (v1.selectedIndex == i) { // 如果点击的是已经选中的
                    continue;
                }
                v1.selectedIndex = i;
                dayTabView.setSelectType(true);
                if (listener != null) {
                    // Tapping the third tab passes 2, which DayRecipeBinder uses as an index to
                    // show the third day.
                    listener.onCall(v1.selectedIndex);
                }
            } else {
                dayTabView.setSelectType(false);
            }
        }
    }
}
