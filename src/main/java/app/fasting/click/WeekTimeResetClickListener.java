/*
 * Asks for confirmation before resetting the weekly fasting times. A click builds a reminder popup
 * with the reset question, a confirm label and a WeekTimeResetCallback, then shows it.
 */
package app.fasting.click;

import android.view.View;

import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.widget.popup.RemindPopupView;

/**
 * 每周断食计划.
 */
public class WeekTimeResetClickListener implements View.OnClickListener {

    public final EditFastingWeekTimeActivity activity;

    public WeekTimeResetClickListener(EditFastingWeekTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditFastingWeekTimeActivity editFastingWeekTimeActivity = this.activity;
        // The list is not touched here; refreshWeekList runs only from the callback's onComplete.
        RemindPopupView remindPopupView = RemindPopupView.Companion.create$default(RemindPopupView.companion, editFastingWeekTimeActivity, "确定恢复成默认值吗？", "你编辑的时间，将会被删除", null, "确定", null, new WeekTimeResetCallback(editFastingWeekTimeActivity), 40);
        remindPopupView.setTextColor2(2131099775);
        remindPopupView.show();
    }

}
