/*
 * Runs after a habit sign-in. It posts a null event on "bus_used_habit_sign_add" and counts the
 * habit's consecutive days. It then shows a HabitSignAlertPopupView with that count, centred
 * horizontally, without a shadow, destroyed on dismiss and pushed down from the top.
 */
package app.main.click.record.daily;

import android.content.Context;
import android.content.res.Resources;

import app.dietplan.util.DietPlanHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.widget.popup.HabitSignAlertPopupView;

public final class HabitSignListener implements OnNoParamsListener {

    public final DailyRecordHabitView habitView;
    public final HabitEveryDayUsedDietPlanTable habitRecord;

    @Override
    public final void onCall() {
        DailyRecordHabitView habitView = this.habitView;
        HabitEveryDayUsedDietPlanTable habitRecord = this.habitRecord;
        // The event is posted before the day count is taken.
        LiveEventBus.get("bus_used_habit_sign_add").post(null);
        int days = DietPlanHelper.countConsecutiveDays(habitRecord.getHabitId());
        Context context = habitView.getContext();
        com.lxj.xpopup.core.PopupInfo config = new com.lxj.xpopup.core.PopupInfo();
        config.isDestroyOnDismiss = true;
        config.hasShadowBg = Boolean.FALSE;
        config.isCenterHorizontal = true;
        // screen height minus 250dp
        config.offsetY = context.getResources().getDisplayMetrics().heightPixels
                - (int) (Resources.getSystem().getDisplayMetrics().density * 250.0F + 0.5F);
        BasePopupView popupView = new HabitSignAlertPopupView(context, days);
        // The config is set on the view before show so the offset and flags apply to this display.
        popupView.popupInfo = config;
        popupView.show();
    }

    public HabitSignListener(DailyRecordHabitView habitView, HabitEveryDayUsedDietPlanTable habitRecord) {
        this.habitView = habitView;
        this.habitRecord = habitRecord;
    }
}
