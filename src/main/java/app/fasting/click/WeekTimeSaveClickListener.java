/*
 * Turns the weekly editor's rows into records and opens the save choice popup. Each
 * FastingTimeWeekData row becomes a DietPlanWeekRecordBean with its type, start and end, in list
 * order. The copied list is shared by a WeekFastingTimeActivityListener, a bus entity that pairs
 * it with the activity's fastingType, and the save listener. Both the finish and save listeners
 * are handed to the popup.
 */
package app.fasting.click;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.time.listener.WeekFastingTimeActivityListener;
import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.repository.data.FastingTimeWeekBusEntity;
import com.ralredex.dietplan.repository.data.FastingTimeWeekData;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;
import com.ralredex.dietplan.widget.popup.WeekFastingTimeSavePopupView;
import app.ui.fasting.week.listener.FastingWeekTimeFinishListener;
import app.ui.fasting.week.listener.FastingWeekTimeSaveListener;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;

/**
 * 每周断食计划.
 */
public class WeekTimeSaveClickListener implements View.OnClickListener {
    public final EditFastingWeekTimeActivity activity;

    public WeekTimeSaveClickListener(EditFastingWeekTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditFastingWeekTimeActivity editFastingWeekTimeActivity = this.activity;
        int i2 = EditFastingWeekTimeActivity.defaultValue;
        EditFastingWeekTimeActivity editFastingWeekTimeActivity2 = editFastingWeekTimeActivity;
        ArrayList<FastingTimeWeekData> weekDataList = editFastingWeekTimeActivity2.getWeekDataList();
        // 10 is only an initial capacity: a longer week list still grows the list, and an empty
        // one gives an empty record list.
        ArrayList dietPlanWeekRecordBeanArrayList = new ArrayList(10);
        for (FastingTimeWeekData fastingTimeWeekData : weekDataList) {
            dietPlanWeekRecordBeanArrayList.add(new DietPlanWeekRecordBean(fastingTimeWeekData.getType(), fastingTimeWeekData.getStart(), fastingTimeWeekData.getEnd()));
        }
        // weekRecords is a separate list from the one filled above, and the same weekRecords
        // reference is passed to all three consumers below.
        ArrayList weekRecords = new ArrayList(dietPlanWeekRecordBeanArrayList);
        WeekFastingTimeActivityListener weekFastingTimeActivityListener = new WeekFastingTimeActivityListener(editFastingWeekTimeActivity, weekRecords, new FastingTimeWeekBusEntity(editFastingWeekTimeActivity2.fastingType, weekRecords));
        FastingWeekTimeFinishListener finishListener = new FastingWeekTimeFinishListener(weekFastingTimeActivityListener, editFastingWeekTimeActivity);
        FastingWeekTimeSaveListener saveListener = new FastingWeekTimeSaveListener(editFastingWeekTimeActivity, weekFastingTimeActivityListener, weekRecords);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        // The popup is shifted by -30 on the Y axis and destroyed when dismissed, so each click
        // builds a new one.
        popupInfo.offsetY = -30;
        BasePopupView popupView = new WeekFastingTimeSavePopupView(editFastingWeekTimeActivity, finishListener, saveListener);
        // popupInfo is attached to the view before show() is called.
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

}
