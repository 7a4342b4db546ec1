/*
 * Drives a home-screen widget showing the active fasting plan's timer ring and today's water
 * intake. DrinkFastingService broadcasts UPDATE_TIMER every second, and onReceive then rebuilds a
 * RemoteViews through updateViews and pushes it to every instance. The ring painters and
 * widgetEnabled are static because the system can create a new provider object for each broadcast.
 * initRings builds the painters only once the enabled flag is cached. When widgetEnabled reads
 * false, onUpdate and the water tap call onEnabled again.
 */
package com.ralredex.dietplan.module.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.common.util.AppUtils;
import app.dietplan.util.DietPlanHelper;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.textutil.StringHelper;
import app.ui.draw.circle.RingProgressPainter;
import app.ui.timer.plan.PlanTimerHelper;
import app.util.CommonUtils;
import app.util.Logger2;
import app.widget.drink.DrinkWidgetNoOpAction;
import app.widget.drink.LoadTodayWaterTask;
import util.kit.GsonUtils;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.SplashActivity;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

public class DrinkFastingWidgetProvider extends AppWidgetProvider {
    /**
     * Side length of both ring bitmaps in dp, converted to pixels in initRings.
     */
    public int iconSizeDp = 126;
    /**
     * Shared by every provider object and released in onDisabled; these painters stay null while
     * the cached enabled flag is false.
     */
    public static RingProgressPainter fastingRing;
    public static RingProgressPainter waterRing;
    public int strokeWidthDp = 6;

    /**
     * Held only in memory, so it is false again after a process restart even though the cached
     * flag remains true. onUpdate and the water click rely on this to spot a killed process.
     */
    public static boolean widgetEnabled;


    public static final boolean isTimerWaterEnabled() {
        return CacheManager.getNetworkCache().getBoolean("is_enabled_timer_water_aw", false);
    }

    /**
     * Fills in the given RemoteViews but does not publish them; callers follow with
     * updateAppWidget.
     */
    public final void updateViews(RemoteViews views) {
        CommonUtils.execute(new LoadTodayWaterTask(this, ""));

        // Makes sure the painters exist; they can still be null here, which is why every ring use
        // below is null-checked.
        initRings();

        // 展示断食计划组件信息
        PlanUsingData dbData = AppState.usingPlan;
        // When there is no plan in memory, the plan cached as JSON is used instead.
        if (dbData == null) {
            dbData = GsonUtils.fromJson(CacheManager.getNetworkCache().getString("using_plan_data", ""), PlanUsingData.class);
        }

        if (dbData != null) {
            views.setViewVisibility(R.id.id_sign_up, View.GONE);
            views.setViewVisibility(R.id.id_progress, View.VISIBLE);

            // The parsed plan is kept in AppState so later ticks can skip the JSON parse.
            if (AppState.usingPlan == null) {
                AppState.usingPlan = dbData;
            }

            PlanTimerHelper timerHelper = PlanTimerManager.Companion.getInstance().getHelper();
            // An IDLE helper is restored before refreshProgress, so the progress reflects the
            // saved plan rather than the idle state.
            if (timerHelper.getState() == PlanTimerState.IDLE) {
                // 恢复下状态
                timerHelper.restoreState();
            }

            PlanTimerHelper.TimeProgressData progressData = timerHelper.refreshProgress();

            Log.d("DringkFastingWidget", StringHelper.newBuilderString(">>> ").append(dbData.toString()).toString());
            // For a named plan, a finished timer brings the sign-up panel back instead of the
            // progress. Only fasting versus eating picks the label and colours.
            if (CommonUtils.isNamedPlan()) {
                views.setTextViewText(R.id.id_tv_plan_name, dbData.getName());

                if (fastingRing != null) {
                    // 设置剩余时间内容 当前进度
                    if (timerHelper.getState().isFinished()) {
                        views.setViewVisibility(R.id.id_sign_up, View.VISIBLE);
                        views.setViewVisibility(R.id.id_progress, View.GONE);

                    } else {
                        if (timerHelper.getState().isFasting()) {
                            views.setTextViewText(R.id.begin_time_tv, "断食已持续");
                            views.setTextViewText(R.id.times_tv, progressData.getElapsedTime());
                            fastingRing.setColors(Color.parseColor("#F5F5F5"), Color.parseColor("#FFE020"));
                        } else {
                            views.setTextViewText(R.id.begin_time_tv, "用餐已持续");
                            views.setTextViewText(R.id.times_tv, progressData.getElapsedTime());
                            fastingRing.setColors(Color.parseColor("#F5F5F5"), Color.parseColor("#FF9000"));
                        }
                    }

                    // EAT_OUT forces a full ring; every other state draws the helper's computed
                    // progress.
                    fastingRing.setProgress(timerHelper.getState() == PlanTimerState.EAT_OUT ? 1.0f : progressData.getProgress());
                    views.setImageViewBitmap(R.id.id_iv_fasting_progress, fastingRing.bitmap);
                }
            } else {
                // Other plans are labelled either as custom or as the fasting and meal durations
                // joined by a colon.
                if (CommonUtils.isCustomPlan()) {
                    views.setTextViewText(R.id.id_tv_plan_name, "自定义");
                } else {
                    views.setTextViewText(R.id.id_tv_plan_name, AppUtils.formatFloat(dbData.getFastingDuration()) + ":" + AppUtils.formatFloat(dbData.getMealDuration()));
                }

                if (fastingRing != null) {
                    // 设置剩余时间内容 当前进度
                    if (timerHelper.getState().isFasting()) {
                        if (timerHelper.getState() == PlanTimerState.FASTING) {
                            views.setTextViewText(R.id.begin_time_tv, "断食已持续");
                            views.setTextViewText(R.id.times_tv, progressData.getElapsedTime());
                            fastingRing.setColors(Color.parseColor("#F5F5F5"), Color.parseColor("#FFE020"));
                        } else {
                            views.setTextViewText(R.id.begin_time_tv, "断食已超时");
                            views.setTextViewText(R.id.times_tv, progressData.getRemainingTime());
                            fastingRing.setColors(Color.parseColor("#FFA74B"), Color.parseColor("#EC5658"));
                        }
                    } else {
                        if (timerHelper.getState() == PlanTimerState.EAT) {
                            views.setTextViewText(R.id.begin_time_tv, "用餐已持续");
                            views.setTextViewText(R.id.times_tv, progressData.getElapsedTime());
                            fastingRing.setColors(Color.parseColor("#F5F5F5"), Color.parseColor("#FF9000"));
                        } else {
                            views.setTextViewText(R.id.begin_time_tv, "用餐已超时");
                            views.setTextViewText(R.id.times_tv, progressData.getRemainingTime());
                            fastingRing.setColors(Color.parseColor("#FFA74B"), Color.parseColor("#EC5658"));
                        }
                    }

                    fastingRing.setProgress(timerHelper.getState() == PlanTimerState.EAT_OUT ? 1.0f : progressData.getProgress());
                    views.setImageViewBitmap(R.id.id_iv_fasting_progress, fastingRing.bitmap);
                }
            }
        } else {
            // With no plan, only the sign-up panel is shown.
            views.setViewVisibility(R.id.id_sign_up, View.VISIBLE);
            views.setViewVisibility(R.id.id_progress, View.GONE);
        }

        // The target defaults to 2000 ml. For example, 1500 ml drunk gives a progress of 0.75,
        // while 2500 ml is capped at 1.0.
        int target = CacheManager.getNetworkCache().getInt("Water_target", 2000);
        // A negative total leaves the text as it was and the static ring at its last progress.
        if (AppState.todayWaterMl >= 0) {
            views.setTextViewText(R.id.water_num_tv, AppState.todayWaterMl + "ml");
            if (waterRing != null) {
                waterRing.setProgress(Math.min((AppState.todayWaterMl * 1.0f) / target, 1.0f));
            }
        }

        // The image is cleared when no water painter exists.
        views.setImageViewBitmap(R.id.id_water, waterRing == null ? null : waterRing.bitmap);
        views.setTextViewText(R.id.target_tv, "目标" + target + "ml");

        // 发送动作指令
        Intent i = new Intent("com.ralredex.dietplan.appwidget.action.TIMER_WATER_ADD_CLICK");
        // The explicit component routes the tap back to this provider's onReceive. Using the view
        // id as the request code keeps this PendingIntent apart from the activity ones.
        i.setComponent(new ComponentName(DietPlanApp.instance, DrinkFastingWidgetProvider.class));
        views.setOnClickPendingIntent(R.id.id_rl_water, PendingIntent.getBroadcast(DietPlanApp.instance, R.id.id_rl_water, i, PendingIntent.FLAG_UPDATE_CURRENT));

        PendingIntent progressClickPendingIntent = null;
        try {
            Intent progressClickIntent = new Intent(DietPlanApp.instance.getApplicationContext(), SplashActivity.class);
            progressClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The progress and sign-up intents share request code 2001 and are equal, so both
            // views get the same PendingIntent.
            progressClickPendingIntent = PendingIntent.getActivity(DietPlanApp.instance.getApplicationContext(), 2001, progressClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        views.setOnClickPendingIntent(R.id.id_progress, progressClickPendingIntent);

        PendingIntent signUpPendingIntent = null;
        try {
            Intent signUpClickIntent = new Intent(DietPlanApp.instance.getApplicationContext(), SplashActivity.class);
            signUpClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            signUpPendingIntent = PendingIntent.getActivity(DietPlanApp.instance.getApplicationContext(), 2001, signUpClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        views.setOnClickPendingIntent(R.id.id_sign_up, signUpPendingIntent);

        // 启动 SplashActivity
        PendingIntent pendingIntent = null;
        try {
            // 将 action 传递给 SplashActivity
            Intent intent2 = new Intent(DietPlanApp.instance.getApplicationContext(), SplashActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("intent_value", "dietplan_app://drink_water");

            // Request code 2002 keeps this PendingIntent separate. Extras do not distinguish
            // PendingIntents, so reusing 2001 with FLAG_UPDATE_CURRENT would put this drink_water
            // extra onto the other two taps as well.
            pendingIntent = PendingIntent.getActivity(DietPlanApp.instance.getApplicationContext(), 2002, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        views.setOnClickPendingIntent(R.id.id_rl_drink_water, pendingIntent);

    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last widget instance is removed. The flag is saved before it is read back,
        // so the service stop below runs.
        CacheManager.getNetworkCache().saveBoolean("is_enabled_timer_water_aw", false);
        widgetEnabled = false;

        Log.e("AppWidgetTimerWater", "断食计划组件删除");

        // 禁用组件时，停止服务
        if (!CacheManager.getNetworkCache().getBoolean("is_enabled_timer_water_aw", false)) {
            Context context2 = DietPlanApp.instance;
            context2.stopService(new Intent(context2, DrinkFastingService.class));
        }

        // The bitmaps are released and the fields nulled so that a later onEnabled can rebuild
        // them.
        if (fastingRing != null) {
            fastingRing.release();
            fastingRing = null;
        }
        if (waterRing != null) {
            waterRing.release();
            waterRing = null;
        }
    }

    @Override
    public void onEnabled(Context context) {
        // The flag is saved before initRings, because initRings builds nothing while the flag is
        // false.
        CacheManager.getNetworkCache().saveBoolean("is_enabled_timer_water_aw", true);
        widgetEnabled = true;

        Log.e("AppWidgetTimerWater", "断食计划组件添加到桌面");

        DrinkFastingService.startTimerService();

        initRings();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and onDisabled;
        // only the custom actions are handled below.
        super.onReceive(context, intent);

        if (context == null) {
            context = DietPlanApp.instance.getApplicationContext();
        }

        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            if (action.equals("com.ralredex.dietplan.appwidget.create")) {

                CommonUtils.showToast("小组件添加成功");

            } else if (action.equals("com.ralredex.dietplan.appwidget.action.UPDATE_TIMER")) {

                Logger2.logError("AppWidgetTimerWater", "断食计划组件收到更新通知...");
                // A fresh RemoteViews is built and applied to every instance of this provider at
                // once.
                RemoteViews updateViews = new RemoteViews(DietPlanApp.instance.getPackageName(), R.layout.widget_drink_water_fasting);
                updateViews(updateViews);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(DietPlanApp.instance);
                appWidgetManager.updateAppWidget(new ComponentName(DietPlanApp.instance.getApplicationContext(), DrinkFastingWidgetProvider.class), updateViews);

            } else if (action.equals("com.ralredex.dietplan.appwidget.action.TIMER_WATER_ADD_CLICK")) {
                // Each tap records one entry of the configured unit, 100 ml by default, dated with
                // the current day.
                long now = System.currentTimeMillis();
                WaterRecordDietPlanTable mRecord = new WaterRecordDietPlanTable();
                mRecord.setYearDay(DietPlanHelper.formatTimeWithPattern(now, "yyyy-MM-dd"));
                mRecord.setDataTime(now);
                mRecord.setWaterml(CacheManager.getNetworkCache().getInt("Water_UNIT", 100));

                // The insert runs on the io scheduler and its result is delivered on the main
                // thread.
                DietPlanDB.Companion.getInstance().getWaterRecordDao().addWeight(mRecord).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DrinkWidgetNoOpAction(this));

                // After a tap, a killed process with the widget still placed is restarted through
                // onEnabled.
                if (widgetEnabled) return;

                Log.e("AppWidgetTimerWater", "进程被杀，需要重新启动");
                onEnabled(context);

            }
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Restarts the service and painters when the static flag was lost.
        if (!widgetEnabled) {
            Log.e("AppWidgetTimerWater", "进程被杀，需要重新启动");
            onEnabled(context);
        }

        // One RemoteViews is refilled and sent for each id, so every instance shows the same
        // content.
        RemoteViews updateViews = new RemoteViews(DietPlanApp.instance.getPackageName(), R.layout.widget_drink_water_fasting);
        for (int appWidgetId : appWidgetIds) {
            updateViews(updateViews);
            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        }

    }

    /**
     * Painters are created only while the cached flag is true, and only if missing. Sizes are
     * converted to pixels with rounding: at density 3.0, 126 dp gives 378 px and a 6 dp stroke
     * gives 18 px.
     */
    public final void initRings() {
        if (CacheManager.getNetworkCache().getBoolean("is_enabled_timer_water_aw", false)) {
            if (DrinkFastingWidgetProvider.fastingRing == null) {
                int iconSize = (int) (this.iconSizeDp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
                DrinkFastingWidgetProvider.fastingRing = new RingProgressPainter(iconSize, iconSize,
                        Color.parseColor("#F5F5F5"),
                        Color.parseColor("#FFE020"),
                        (int) (this.strokeWidthDp * Resources.getSystem().getDisplayMetrics().density + 0.5F),
                        false, 32);
            }

            if (DrinkFastingWidgetProvider.waterRing == null) {
                int iconSize = (int) (this.iconSizeDp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
                DrinkFastingWidgetProvider.waterRing = new RingProgressPainter(iconSize, iconSize,
                        Color.parseColor("#E3EEFF"),
                        Color.parseColor("#438EFF"),
                        (int) (this.strokeWidthDp * Resources.getSystem().getDisplayMetrics().density + 0.5F),
                        false, 32);
            }
        }
    }


}
