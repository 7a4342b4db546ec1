/*
 * Saves the weight picked on the modify-record popup's two wheels into its weight record through
 * the Room DAO. When the value is unchanged, it only closes the popup.
 */
package app.popup.anim;

import android.view.View;

import com.contrarywind.view.WheelView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

import app.util.CommonUtils;

public final class WeightModifyUpdateClickListener implements View.OnClickListener {
    public final WeightModifyRecordPopupView popupView;

    public WeightModifyUpdateClickListener(WeightModifyRecordPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View v) {
        WheelView intWheel = this.popupView.findViewById(R.id.intWheel);
        WheelView floatWheel = this.popupView.findViewById(R.id.pointWheel);
        int intWeight;
        intWeight = Integer.parseInt(this.popupView.getWeightInt().get(intWheel.getCurrentItem()));
        int floatWeight = Integer.parseInt(this.popupView.getWeightFloat().get(floatWheel.getCurrentItem()));
        // The weight is the integer plus tenths, so "65" and "3" give 65.3. In jin units this is
        // halved to 32.65 before it is compared and saved.
        float weight = intWeight + floatWeight / 10f;
        if (CommonUtils.isJinUnit()) {
            weight = weight / 2f;
        }
        // Exact float comparison: only a changed value is written, and dismiss() then runs from
        // WeightModifySaveAction; otherwise dismiss() runs here.
        if (this.popupView.weight != weight) {
            // The record is changed before the write, so it holds the new weight even if the
            // database call fails.
            this.popupView.weightRecord.setWeight(weight);
            // The write runs on the io scheduler, and completion and errors are delivered on the
            // main thread.
            DietPlanDB.Companion.getInstance().getWeightRecordDao().addWeight(this.popupView.weightRecord)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new WeightModifySaveAction(this.popupView), new ErrorLogConsumer(this.popupView));
            return;
        }
        this.popupView.dismiss();
    }
}
