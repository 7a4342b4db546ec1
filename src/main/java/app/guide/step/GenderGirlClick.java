/*
 * Click listener for the second gender option: it switches the fragment to gender 2, dims the
 * first option, logs an event and stores the choice in AppState and under user_sex in the cache.
 */
package app.guide.step;

import android.view.View;

import app.dietplan.util.DietPlanHelper;
import app.state.AppState;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.guide.step.GenderFragment;

public final class GenderGirlClick implements View.OnClickListener {
    public final GenderFragment fragment;

    public GenderGirlClick(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        // Only a switch away from 1 touches the views, so a repeated tap leaves the alpha values
        // unchanged.
        if (fragment.gender == 1) {
            fragment.secondOptionView.setAlpha(1.0f);
            fragment.firstOptionView.setAlpha(0.4f);
            fragment.gender = 2;
        }
        DietPlanHelper.trackEvent("yd_sex_girl");
        AppState.defaultSex = fragment.gender;
        CacheManager.getInstance().saveInt("user_sex", 2);
    }
}
