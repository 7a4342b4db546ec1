/*
 * Confirm handler for the body popup: it logs an event, writes the edited height to the network
 * cache if it changed, calls the completion listener, and then dismisses.
 */
package app.popup.anim;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;

public final class BodyTiZhiConfirmListener implements View.OnClickListener {
    public final BodyTiZhiPopupView popup;

    public BodyTiZhiConfirmListener(BodyTiZhiPopupView bodyTiZhiPopupView) {
        this.popup = bodyTiZhiPopupView;
    }

    public final void onClick(View view) {
        BodyTiZhiPopupView bodyTiZhiPopupView = this.popup;
        DietPlanHelper.trackEvent("tz_BMI_edit_enter");
        // A cachedValue of zero or less skips saving, so an untouched height never overwrites the
        // stored one.
        if (bodyTiZhiPopupView.cachedValue > 0) {
            int savedHeight = CacheManager.getNetworkCache().getInt("body_height", 160);
            int height = bodyTiZhiPopupView.cachedValue;
            // 160 is the fallback when nothing is stored; with nothing stored and 160 picked, no
            // write happens, but 175 would be saved.
            if (savedHeight != height) {
                CacheManager.getNetworkCache().saveInt("body_height", height);
            }
        }
        BodyTiZhiPopupView.OnCompleteListener onCompleteListener = bodyTiZhiPopupView.completeListener;
        // The completion listener runs before dismiss(), and after the save, so it can read the
        // new height.
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
        bodyTiZhiPopupView.dismiss();
    }
}
