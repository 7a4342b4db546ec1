/*
 * Click listener that ends the welcome flow: it logs yd_begin, stores is_first_enter as false,
 * opens DietPlanMainActivity and finishes the welcome activity so Back does not return to it.
 */
package app.guide.welcome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.guide.start.WelcomeActivity;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;

import java.util.Objects;

public final class WelcomeStartClick implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeStartClick(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        DietPlanHelper.trackEvent("yd_begin");
        // A null activity stops the handler at the check above, so neither the event nor this flag
        // is written in that case.
        CacheManager.getInstance().saveBoolean("is_first_enter", false);
        activity.startActivity(new Intent(activity, DietPlanMainActivity.class));
        activity.finish();
    }
}
