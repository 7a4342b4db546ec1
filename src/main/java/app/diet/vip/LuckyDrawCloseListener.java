/*
 * A click on the view this listener is set on finishes the held VipLuckyDrawPayActivity, closing
 * the lucky draw pay screen.
 */
package app.diet.vip;

import android.view.View;

import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;

public final class LuckyDrawCloseListener implements View.OnClickListener {

    public final VipLuckyDrawPayActivity activity;

    public LuckyDrawCloseListener(VipLuckyDrawPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
