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
        // Deletes the popup's current record. Results go to WeightModifyDeleteAction or
        // WeightModifyErrorConsumer, with the same scheduler chain as the update path.
        DietPlanDB.Companion.getInstance().getWeightRecordDao().deleteWeight(popupView.weightRecord).
            a(d.a.h.a.a_2.a()).f(d.a.p.a_2.c_4).
            d(new WeightModifyDeleteAction(popupView), new WeightModifyErrorConsumer(popupView));
    }
}
