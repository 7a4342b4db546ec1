/*
 * Runnable that ends the loading step: it records in the cache that the guide is complete, opens
 * ExclusiveGuideActivity and finishes the loading activity, so Back does not return to it.
 */
package app.guide.loading;

import android.app.Activity;
import android.content.Intent;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.guide.achieve.ExclusiveGuideActivity;
import com.ralredex.dietplan.module.guide.loading.DietPlanGenerateSuccessLoadingActivity;

import java.util.Objects;

public class LoadingCompleteTask implements Runnable {
    public final DietPlanGenerateSuccessLoadingActivity activity;

    public LoadingCompleteTask(DietPlanGenerateSuccessLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // A null activity throws here, before the completion flag is saved.
        Objects.requireNonNull(activity);
        CacheManager.getInstance().saveBoolean("is_guide_complete", true);
        activity.startActivity(new Intent(activity, ExclusiveGuideActivity.class));
        activity.finish();
    }
}
