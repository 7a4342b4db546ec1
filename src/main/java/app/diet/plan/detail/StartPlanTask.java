/*
 * Starts the screen's chosen plan. On the IO thread it builds a new record stamped with the
 * current time, saves the plan as the in-use plan both in memory and in the cache, and clears
 * conflicting rows. It then closes the latest open record at that same instant, resets the timer
 * and stores the new record. On the UI thread it shows a toast, posts two start events and closes
 * the screen. All steps share one timestamp, so the closed record's end equals the new record's
 * start.
 */
package app.diet.plan.detail;

import android.util.Log;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import app.util.ElapsedTimeId;
import app.rx.task.RxTask;
import util.kit.GsonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

public class StartPlanTask extends RxTask<Object, Object> {

    public final MyDietPlanPlanActivity activity;

    public StartPlanTask(MyDietPlanPlanActivity activity, Object value) {
        super(value);
        this.activity = activity;
    }

    @Override
    public Object doInIOThread(Object value) {
        // This value is captured once and used for the record start, the row cleanup, the old
        // record's end and the timer start.
        long currentTime = System.currentTimeMillis();

        // 生成最新的计划数据
        DietPlanRecordDietPlanTable record = new DietPlanRecordDietPlanTable();
        record.setStartEatTime(currentTime);
        record.setWeekList(activity.usingData.getWeekList());
        record.setWeekTimeList(activity.usingData.getWeekTimeList());
        record.setType(1);
        // The record id is a string built from elapsed realtime.
        record.setRecordId(ElapsedTimeId.elapsedRealtimeString());

        // 保存计划缓存
        AppState.usingPlan = activity.usingData;
        // The plan is stored as a JSON string under this key, matching the in-memory copy set just
        // above.
        CacheManager.getNetworkCache().saveString("using_plan_data", GsonUtils.toJson(activity.usingData));

        // 删除数据库中计划数据
        DietPlanHelper.getRecordDao().deleteUndoneOrContain(currentTime);

        // 查询最近的一条计划数据
        DietPlanRecordDietPlanTable findByTimeNew = DietPlanHelper.getRecordDao().findByTimeNew();
        // Only the newest record with an end time of 0 or less counts as still open and is closed
        // at currentTime. A record that already has an end time is left as it is.
        if (findByTimeNew != null && findByTimeNew.getEndEatTime() <= 0) {
            // 更新根据计划的结束时间
            findByTimeNew.setStartEatTime(findByTimeNew.getStartEatTime());
            findByTimeNew.setEndEatTime(currentTime);
            // insert is called on the existing record to write its new end time back.
            DietPlanHelper.getRecordDao().insert(findByTimeNew);
            Log.d("DietPlanRecordInsert", "startPlanOnThread，findByTimeNew != null&& findByTimeNew.getEndEatTime() <= 0>>>" + record.toString());
        }

        // 更新计时器的时间和状态
        PlanTimerManager.InstanceHolder holder = PlanTimerManager.holder;
        holder.getInstance().listeners.setPlanStart(currentTime);
        // The timer gets the new start time first and is then set to idle.
        holder.getInstance().listeners.updateTimerState(PlanTimerState.IDLE);

        // 保存计划到本地数据库
        DietPlanHelper.getRecordDao().insert(record);
        // The UI step ignores this value.
        return null;
    }

    @Override
    public void doInUIThread(Object value) {
        CommonUtils.showToast("成功开始计划！");

        // Both events are posted with no payload, and the screen closes only after they are sent.
        LiveEventBus.get("start_plan").post(null);
        LiveEventBus.get("start_plan_close_page").post(null);

        activity.finish();
    }
}
