/*
 * Saves the edited weekly fasting records as the active plan and closes the edit screen. It first
 * runs the wrapped callback, then rewrites the in-memory plan held in AppState, serializes it to
 * JSON and stores it in the network cache before finishing the activity.
 */
package app.ui.fasting.week.listener;

import app.common.util.AppUtils;
import app.state.AppState;
import app.store.cache.CacheManager;
import util.kit.GsonUtils;

import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

import java.util.ArrayList;

public final class FastingWeekTimeSaveListener implements OnNoParamsListener {

  public final EditFastingWeekTimeActivity activity;
  public final OnNoParamsListener listener;
  public final ArrayList<DietPlanWeekRecordBean> weekRecords;

  public FastingWeekTimeSaveListener(final EditFastingWeekTimeActivity activity,
      final OnNoParamsListener listener,
      final ArrayList<DietPlanWeekRecordBean> weekRecords) {
    this.activity = activity;
    this.listener = listener;
    this.weekRecords = weekRecords;
  }

  @Override
  public void onCall() {
    // The wrapped callback runs even when no plan is in use.
    this.listener.onCall();
    final PlanUsingData usingPlan = AppState.usingPlan;
    PlanUsingData planUsingData = usingPlan;
    // Without an active plan, nothing is saved and the activity is not finished.
    if (planUsingData == null) {
      return;
    }

    final ArrayList<DietPlanWeekRecordBean> weekRecords = this.weekRecords;
    // The plan always gets this fixed id and fixed name, so saving replaces whatever identity the
    // plan had before.
    String id = String.valueOf(1103);
    planUsingData.setName("我的计划");
    planUsingData.setId(id);
    planUsingData.setWeekList(weekRecords);
    // The slot schedule is built from the same records by AppUtils.buildFastingSchedule, so the
    // week list and the time list stay consistent.
    ArrayList<WeekPlanUsingTimeBean> usingPlanWeekTime = AppUtils.buildFastingSchedule(weekRecords);
    planUsingData.setWeekTimeList(usingPlanWeekTime);

    final PlanUsingData planUsingData2 = planUsingData;
    final String key = "my_week_plan";
    final String value = GsonUtils.toJson(planUsingData2);
    // The whole plan is stored under the fixed key "my_week_plan", so each save overwrites the
    // previous one.
    CacheManager.getNetworkCache().saveString(key, value);

    this.activity.finish();
  }
}
