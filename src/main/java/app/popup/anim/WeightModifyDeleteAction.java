package app.popup.anim;

import app.util.CommonUtils;

import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;

import io.reactivex.functions.Action;

public class WeightModifyDeleteAction implements Action {
    public final WeightModifyRecordPopupView popup;

    public WeightModifyDeleteAction(WeightModifyRecordPopupView weightModifyRecordPopupView) {
        this.popup = weightModifyRecordPopupView;
    }

    /**
     * As an Rx Action it runs on completion with no value: toast first, then dismiss().
     */
    public final void run() {
        CommonUtils.showToast("删除成功");
        this.popup.dismiss();
    }
}
