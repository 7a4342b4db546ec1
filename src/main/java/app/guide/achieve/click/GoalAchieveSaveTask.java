package app.guide.achieve.click;

import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.module.guide.loading.DietPlanGenerateSuccessLoadingActivity;
import com.ralredex.dietplan.module.guide.notify.DietPlanNotificationActivity;
import com.ralredex.dietplan.module.guide.start.WelcomeActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

/**
 * Saves the chosen starting weight and then leaves the goal screen. On the IO thread, doInIOThread
 * loads the current weight record, or builds a blank one stamped with the current time when none
 * exists, sets its weight from the activity and writes it back, then returns a fixed string.
 * doInUIThread treats its argument as that string, caches it, finishes the welcome, introduction
 * and goal screens, and opens either the loading screen or the notification prompt.
 */
public class GoalAchieveSaveTask extends RxTask {
    public final DietPlanGoalAchieveActivity activity;

    public GoalAchieveSaveTask(DietPlanGoalAchieveActivity activity, Object arg) {
        super(arg);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object arg) {
        // One timestamp feeds both the date and time strings of a new record, so they always
        // describe the same moment.
        long now = System.currentTimeMillis();
        WeightRecordDietPlanTable p = DietPlanDB.Companion.getDatabase().getWeightRecordDao().getCurrentWeight1();
        if (p == null) {
            // The fallback starts with id 0 and weight 0.0, dated as yyyy-MM-dd and timed as
            // HH:mm:ss.
            p = new WeightRecordDietPlanTable(0, 0.0f, DietPlanHelper.formatTimeWithPattern(now, "yyyy-MM-dd"), DietPlanHelper.formatTimeWithPattern(now, "HH:mm:ss"), now, null, null, null, 227);
        }
        // Whether found or newly built, the record gets the activity's initWeight before the
        // update.
        p.setWeight(activity.initWeight);
        DietPlanDB.Companion.getDatabase().getWeightRecordDao().updateWeight(p);
        // The fixed text userId is returned and becomes the value cached under user_temporary_id.
        return "userId";
    }

    @Override
    public void doInUIThread(Object object) {
        CacheManager.getInstance().saveString("user_temporary_id", (String) object);
        // Finishing the earlier guide screens means they are not returned to once this screen
        // closes.
        DietPlanApp.instance.getActivityManager().finishActivity(WelcomeActivity.class);
        DietPlanApp.instance.getActivityManager().finishActivity(IntroductionActivity.class);
        activity.finish();
        // With notifications off, the notification prompt comes first and then opens the loading screen.
        activity.startActivity(new Intent(activity, NotificationManagerCompat.from(activity).areNotificationsEnabled() ? DietPlanGenerateSuccessLoadingActivity.class : DietPlanNotificationActivity.class));
    }
}
