/*
 * Opens a day plan detail screen picked for the user when the exclusive view is tapped. It records
 * a tracking event and reads the plan type and the initial and goal weights from the network
 * cache. It maps those values to a day plan id, then starts the detail screen with that id and an
 * exclusive flag.
 */
package app.view.plan.click;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.store.cache.CacheManager;
import app.util.CommonUtils;
import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.v2.DietPlanExclusiveView;

import java.util.Objects;

public final class ExclusiveClickListener implements View.OnClickListener {

    public final DietPlanExclusiveView view;

    public ExclusiveClickListener(DietPlanExclusiveView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        FrameLayout lay = this.view;
        // Throws a NullPointerException at once if the view reference is null, before any event is
        // tracked.
        Objects.requireNonNull(lay);
        DietPlanHelper.trackEvent("jh_day_owner");
        int plan = CacheManager.getNetworkCache().getInt("zuan_shu_ji_hua", 1);
        // This is the weight still to lose. When both values are missing, the defaults of 60 and
        // 55 give 5.
        float weight = CacheManager.getNetworkCache().getFloat("init_weight", 60f) - CacheManager.getNetworkCache().getFloat("goal_weight", 55f);
        // Pick the day plan id from the plan type and the weight still to lose
        String id;
        // Plan 1 gives 14 or 15, plan 2 gives 15 or 16, and any other value gives 17 or 18. The
        // lower id is used when 5 or less is left, so exactly 5 counts as the lower band. For
        // example, plan 2 with weights 68 and 60 leaves 8, giving id 16.
        if (plan == 1) {
            if (weight <= 5) {
                id = "14";
            } else {
                id = "15";
            }
        } else if (plan == 2) {
            if (weight <= 5) {
                id = "15";
            } else {
                id = "16";
            }
        } else {
            if (weight <= 5) {
                id = "17";
            } else {
                id = "18";
            }
        }
        if ("".equals(id)) {
            CommonUtils.showToast(lay.getContext().getResources().getString(2131755092));
            return;
        }
        Intent intent = new Intent(lay.getContext(), DayDietPlanDetailActivity.class);
        intent.putExtra("id", id);
        // Sets the isExclusive extra, which the list item listeners never set; they pass only the
        // id.
        intent.putExtra("isExclusive", true);
        lay.getContext().startActivity(intent);
    }
}
