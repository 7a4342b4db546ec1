/*
 * Loads one fasting record by id in the background and binds it to the detail screen. The IO step
 * looks the record up by recordId. The UI step either closes the screen with a toast when nothing
 * is found, or stores a text snapshot and the record on the activity, fills in an unset feeling
 * and sets the end time label. The confirm listener later compares this record with the snapshot.
 */
package app.fasting.click;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;
import app.util.CommonUtils;

public class FastingRecordLoadTask extends RxTask {
    public final DietPlanFastingDetailActivity activity;
    public final String recordId;

    public FastingRecordLoadTask(DietPlanFastingDetailActivity dietPlanFastingDetailActivity, Object obj, String str) {
        super(obj);
        this.activity = dietPlanFastingDetailActivity;
        this.recordId = str;
    }

    @Override
    public Object doInIOThread(Object obj) {
        return DietPlanHelper.getRecordDao().findById(this.recordId);
    }

    @Override
    public void doInUIThread(Object obj) {
        DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable = (DietPlanRecordDietPlanTable) obj;
        // When no record matches recordId the screen cannot work, so it closes.
        if (dietPlanRecordDietPlanTable == null) {
            CommonUtils.showToast("当前记录不存在");
            this.activity.finish();
            return;
        }
        // Snapshot of the loaded record, compared later to detect edits
        this.activity.note = dietPlanRecordDietPlanTable.toString();
        this.activity.dietPlanRecord = dietPlanRecordDietPlanTable;
        // -1 marks no feeling chosen, so both the mood list and the record are set to position 2,
        // and that default goes out with the record.
        if (this.activity.dietPlanRecord.getFeelState() == -1) {
            this.activity.getMoodAdapter().setSelectPosition(2);
            this.activity.dietPlanRecord.setFeelState(2);
        }
        // 2131296731: fasting end time text
        AppCompatTextView appCompatTextView = this.activity.findViewById(2131296731);
        DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable2 = this.activity.dietPlanRecord;
        if (dietPlanRecordDietPlanTable2 == null) {
            return;
        }
        appCompatTextView.setText(DietPlanHelper.formatRelativeDayTime(dietPlanRecordDietPlanTable2.getEndEatTime()).replace("今天 ", ""));
    }
}
