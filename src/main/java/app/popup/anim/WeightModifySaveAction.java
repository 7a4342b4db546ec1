package app.popup.anim;

import app.util.CommonUtils;

import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

import io.reactivex.functions.Action;

/**
 * Completion handler for the weight update in WeightModifyUpdateClickListener; shows a toast, then
 * calls dismiss().
 */
public class WeightModifySaveAction implements Action {
    public final WeightModifyRecordPopupView popupView;

    public WeightModifySaveAction(WeightModifyRecordPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void run() {
        CommonUtils.showToast("保存成功");
        this.popupView.dismiss();
    }
}
