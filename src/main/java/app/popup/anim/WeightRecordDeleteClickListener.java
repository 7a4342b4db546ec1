/*
 * Deletes the popup's weight record through the Room DAO when the delete button is clicked.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

import java.util.Objects;

public final class WeightRecordDeleteClickListener implements View.OnClickListener {
    public final WeightModifyRecordPopupView popupView;

    public WeightRecordDeleteClickListener(WeightModifyRecordPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View v) {
        WeightModifyRecordPopupView popupView = this.popupView;
        Objects.requireNonNull(popupView);
        // The delete runs on the io scheduler. Its completion and error callbacks are both built
        // from this popup and delivered on the main thread, and nothing is dismissed here.
        DietPlanDB.Companion.getInstance().getWeightRecordDao().deleteWeight(popupView.weightRecord).
            observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
            subscribe(new WeightModifyDeleteAction(popupView), new WeightModifyErrorConsumer(popupView));
    }
}
