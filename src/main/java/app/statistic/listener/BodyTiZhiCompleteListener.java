/*
 * Completion callback for the popup opened by BmiEditListener. It reaches the statistics view
 * through that listener and asks the view to refresh its BMI.
 */
package app.statistic.listener;

import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;

public final class BodyTiZhiCompleteListener implements BodyTiZhiPopupView.OnCompleteListener {
    public final BmiEditListener owner;

    public BodyTiZhiCompleteListener(BmiEditListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.view.refreshBmi();
    }
}
