/*
 * Shows a weekly fasting diet plan and lets the user start it. performDataRequest reads the intent
 * extras, sets up the exclusive-plan header when asked for, and hands the plan id to
 * WeekPlanDetailLoadTask. onTabSelected turns the selected tab's label into a filter type and
 * rebuilds the shared weekRecords list from planBean for the chart and the tips adapter. startPlan
 * builds a record from that list, stores it as the in-use plan in AppState and the cache, and
 * queues database tasks that end with a toast, two events and finish().
 */
package com.ralredex.dietplan.module.plan;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.dietplan.util.DietPlanHelper;
import app.diet.plan.detail.CloseWeekPlanClickListener;
import app.diet.plan.detail.WeekPlanDetailLoadTask;
import app.diet.plan.detail.WeekScrollListener;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.util.ElapsedTimeId;
import app.rx.task.RxTask;
import util.kit.GsonUtils;

import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.module.plan.adapter.DietPlanFastingAlertAdapter;
import com.ralredex.dietplan.module.plan.adapter.DietPlanPlanDetailWeekTipsAdapter;
import com.ralredex.dietplan.module.plan.adapter.MyPlanDescAdapter;
import com.ralredex.dietplan.repository.bean.FastingTimeDietBean;
import com.ralredex.dietplan.repository.bean.FastingTimeItemDietBean;
import com.ralredex.dietplan.repository.bean.body.StartPlanServerBody;
import com.ralredex.dietplan.repository.bean.plan.DetailPlanBean;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;
import com.ralredex.dietplan.widget.view.StepStarView;
import com.ralredex.dietplan.widget.week.DietPlanWeekFastingEatChartView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.random.Random;
import kotlin.ranges.IntRange;

public class WeekDietPlanDetailActivity extends BaseActivity {
    /**
     * Taken from the "id" intent extra and compared with AppState.usingPlan's id to tell whether
     * this plan is the one running.
     */
    public String planId;
    /**
     * 埋点数据
     */
    public String umKey;
    /**
     * Stays null until assigned outside this file; onTabSelected stops after updating the adapter,
     * and startPlan returns at once, while it is null.
     */
    public DetailPlanBean planBean;
    public StartPlanServerBody startPlanBody;
    public boolean isExclusive;
    public boolean pendingFlag;
    /**
     * One list shared by the chart, the start-plan record and the in-use plan data; onTabSelected
     * clears and refills it in place instead of replacing it.
     */
    public ArrayList<DietPlanWeekRecordBean> weekRecords;
    public DietPlanPlanDetailWeekTipsAdapter tipsAdapter;
    /**
     * Creates the list lazily, so callers never get null even before performDataRequest runs.
     */
    public ArrayList<DietPlanWeekRecordBean> getWeekRecords() {
        if (weekRecords==null) {
            weekRecords = new ArrayList<>();
        }
        return weekRecords;
    }
    /**
     * Lazily created single adapter; its filterType holds the current tab's type, which startPlan
     * also stores in the in-use plan.
     */
    public DietPlanPlanDetailWeekTipsAdapter getTipsAdapter() {
        if (tipsAdapter==null) {
            tipsAdapter = new DietPlanPlanDetailWeekTipsAdapter();
        }
        return tipsAdapter;
    }
    // Names the load task and the listeners in app.diet.plan.detail use for the members above.
    public boolean showAllRecipes;
    /**
     * Returns the same adapter instance as getTipsAdapter, so a filter set through either name is
     * seen by both.
     */
    public DietPlanPlanDetailWeekTipsAdapter getRecipeAdapter() { return getTipsAdapter(); }
    public ArrayList<DietPlanWeekRecordBean> getFastingRecords() { return getWeekRecords(); }
    public void selectTab(TabLayout.Tab tab) { onTabSelected(tab); }
    public boolean isPlanInUse() { return isCurrentPlanUsing(); }
    /** Reloads the plan (after a purchase); the tabs are rebuilt by the load task. */
    public void refreshData() {
        ((TabLayout) findViewById(R.id.tab_layout)).clearOnTabSelectedListeners();
        ((TabLayout) findViewById(R.id.tab_layout)).removeAllTabs();
        CommonUtils.runTask(new WeekPlanDetailLoadTask(this, planId));
    }
    @Override
    public int provideContentView() {
        return R.layout.activity_diet_plan_plan_detail_week_view;
    }
    @Override
    public void onViewInitialized() {
        bindClickListeners();
    }
    /**
     * Both listeners get this activity, so they can read and change its public state.
     */
    public void bindClickListeners(){
        ((ImageView) findViewById(2131296369)).setOnClickListener(new CloseWeekPlanClickListener(this));
        ((NestedScrollView) findViewById(com.melvetro.login.R.id.scrollView)).setOnScrollChangeListener(new WeekScrollListener(this));
    }
    /**
     * Objects.equals lets a null plan id or a null planId compare without throwing; a null
     * usingPlan means no plan is running.
     */
    public boolean isCurrentPlanUsing(){
        return AppState.usingPlan != null && Objects.equals(AppState.usingPlan.getId(), planId);
    }
    /**
     * Runs on every resume; any exception, such as a view missing from the layout, is printed and
     * swallowed so the screen still opens.
     */
    public void showWeekContent(){
        try {
            findViewById(2131298107).setVisibility(View.GONE);
            findViewById(2131297682).setVisibility(View.VISIBLE);
            findViewById(2131297259).setVisibility(View.VISIBLE);
            findViewById(2131297578).setVisibility(View.GONE);

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public static final int DEFAULT_FLAG = 0;
    /**
     * A null tab gives String.valueOf the text "null", which, like any unknown label, falls to
     * type 5; the four known labels map to 1 to 4.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        int v;
        switch (String.valueOf(tab == null ? null : tab.getText())) {
            case "跳过早餐":
                v = 1;
                break;
            case "跳过晚餐":
                v = 2;
                break;
            case "只吃早餐":
                v = 3;
                break;
            case "只吃午餐":
                v = 4;
                break;
            default:
                v = 5;
                break;
        }
        // The adapter is filtered and redrawn before the null check, so the tip list follows the
        // tab even while planBean is not loaded yet.
        getTipsAdapter().filterType = v;
        getTipsAdapter().notifyDataSetChanged();
        if(planBean==null) {
            return;
        }
        // With no fasting-time data the chart is just handed the current records unchanged.
        if(planBean.getDiet_fasting_time()==null
                || planBean.getDiet_fasting_time().isEmpty()){
            ((DietPlanWeekFastingEatChartView)findViewById(2131298038)).setList(getWeekRecords());
        } else {
            // Cleared before the search, so if no entry has the selected type the chart gets an
            // empty list while both period labels keep their old text.
            getWeekRecords().clear();
            for (FastingTimeDietBean it : planBean.getDiet_fasting_time()) {
                // Only the first entry whose type matches is used; the break stops the loop there.
                if (it.getType()==getTipsAdapter().filterType) {
                    ArrayList<FastingTimeItemDietBean> items = it.getItems();
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    ArrayList<DietPlanWeekRecordBean> list = new ArrayList<>(10);
                    for (FastingTimeItemDietBean item : items) {
                        list.add(item.toDietPlanWeekRecordEntity());
                    }
                    // Each label is updated only when its text is non-empty, otherwise it keeps
                    // what the previous tab set.
                    if (it.getFasting_time() != null && it.getFasting_time().length() != 0) {
                        ((TextView) findViewById(2131296752)).setText("断食期：" + it.getFasting_time());
                    }
                    if (it.getDiet_time() != null && it.getDiet_time().length() != 0) {
                        ((TextView) findViewById(2131296708)).setText("饮食期：" + it.getDiet_time());
                    }
                    if ((list == null || list.isEmpty()) == false) {
                        getWeekRecords().addAll(list);
                    }
                    break;
                }
            }
            ((DietPlanWeekFastingEatChartView)findViewById(2131298038)).setList(getWeekRecords());
        }
    }
    /**
     * For exclusive plans the given colour is ignored and one fixed colour is used;
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public final void setBackgroundColors(String str) {
        if (isExclusive) {
            str = "#F2F0FF";
        }
        findViewById(2131297378).setBackgroundColor(Color.parseColor(str));
        findViewById(2131298053).setBackgroundColor(Color.parseColor(str));
        findViewById(2131298106).setBackgroundColor(Color.parseColor(str));
        findViewById(2131296698).setBackgroundColor(Color.parseColor(str));
        findViewById(R.id.topTitleBgTv1).setBackgroundColor(Color.parseColor(str));
        findViewById(2131297701).setBackgroundColor(Color.parseColor(str));
        findViewById(2131296529).setBackgroundColor(Color.parseColor(str));
        findViewById(2131297383).setBackgroundColor(Color.parseColor(str));
    }
    /**
     * Called from the UI callback of the record-insert task in startPlan, before the toast.
     */
    public void onStartPlanSuccess(){

    }

    @Override
    public void onResume() {
        super.onResume();
        showWeekContent();
    }

    /**
     * The new record is created before the try so the final insert task can still use it after an
     * exception inside the try has been caught.
     */
    public void startPlan() {
        DietPlanRecordDietPlanTable dietPlanRecordDietPlanTable = new DietPlanRecordDietPlanTable();
        try {
            if (planBean == null) {
                return;
            }
            // One timestamp is shared by the record start, the in-use plan, the cleanup task and
            // the end time written to the older record.
            final long now = System.currentTimeMillis();
            // The schedule is computed from the week records as they are now, so it follows the
            // tab chosen last.
            ArrayList<WeekPlanUsingTimeBean> timeList = AppUtils.buildFastingSchedule(getWeekRecords());
            ArrayList<DietPlanWeekRecordBean> weekList = getWeekRecords();
            dietPlanRecordDietPlanTable.setStartEatTime(now);
            dietPlanRecordDietPlanTable.setWeekList(weekList);
            dietPlanRecordDietPlanTable.setWeekTimeList(timeList);
            dietPlanRecordDietPlanTable.setType(1);
            dietPlanRecordDietPlanTable.setRecordId(ElapsedTimeId.elapsedRealtimeString());
            // Stores the currently selected filter type with the plan; the start time is formatted
            // as HH:mm in Locale.CHINA, e.g. a start at 08:05 gives "08:05".
            AppState.usingPlan = new PlanUsingData(
                    planBean.getId(),
                    planBean.getName(),
                    -1,
                    now,
                    0,
                    0,
                    new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(now)),
                    dietPlanRecordDietPlanTable.getWeekList(),
                    timeList,
                    getTipsAdapter().filterType,
                    planBean.getWeek_recipe_recommend()
            );
            CacheManager.getNetworkCache().saveBoolean("has_choose_plan", true);
            // The in-use plan is also kept as JSON under "using_plan_data", next to the
            // "has_choose_plan" flag.
            CacheManager.getNetworkCache().saveString("using_plan_data", GsonUtils.toJson(AppState.usingPlan));
            // Removes stored records for which deleteUndoneOrContain matches the new start time,
            // on the IO thread.
            CommonUtils.runTask(new RxTask<Object, Object>("") {
                @Override
                public Object doInIOThread(Object data) {
                    DietPlanHelper.getRecordDao().deleteUndoneOrContain(now);
                    return null;
                }

                @Override
                public void doInUIThread(Object data) {

                }
            });

            CommonUtils.runTask(new RxTask<Object, Object>("") {
                @Override
                public Object doInIOThread(Object data) {
                    // Gets the latest record from findByTimeNew; if its end time is zero or
                    // negative it gets now as its end and is written back with insert.
                    DietPlanRecordDietPlanTable byTimeNew = DietPlanHelper.getRecordDao().findByTimeNew();
                    if (byTimeNew!=null) {
                        if (byTimeNew.getEndEatTime()<=0) {
                            byTimeNew.setStartEatTime(byTimeNew.getStartEatTime());
                            byTimeNew.setEndEatTime(now);
                            DietPlanHelper.getRecordDao().insert(byTimeNew);
                        }
                    }
                    return null;
                }

                @Override
                public void doInUIThread(Object data) {

                }
            });

            // The timer manager is told the plan's start time and then put into the IDLE state.
            PlanTimerManager.holder.getInstance().listeners.setPlanStart(now);
            PlanTimerManager.holder.getInstance().listeners.updateTimerState(PlanTimerState.IDLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The three database tasks are queued in this order, each through its own
        // CommonUtils.runTask call.
        CommonUtils.runTask(new RxTask<Object, Object>("") {
            @Override
            public Object doInIOThread(Object data) {
                DietPlanHelper.getRecordDao().insert(dietPlanRecordDietPlanTable);
                return null;
            }

            @Override
            public void doInUIThread(Object data) {
                WeekDietPlanDetailActivity.this.planBean.getId();
                WeekDietPlanDetailActivity.this.onStartPlanSuccess();
                CommonUtils.showToast("成功开始计划！");
                // After the success toast, two events are posted with no payload, and then this
                // screen closes.
                LiveEventBus.get("start_plan").post(null);
                LiveEventBus.get("start_plan_close_page").post(null);
                weekRecords = getWeekRecords();
                finish();
            }
        });
    }

    @Override
    public void performDataRequest() {
        // The background is set white and then fully transparent; mutate() keeps the alpha change
        // on this view's own drawable instead of its shared state.
        findViewById(2131297693).setBackgroundColor(Color.WHITE);
        findViewById(2131297693).getBackground().mutate().setAlpha(0);
        planId = getIntent().getStringExtra("id");
        // False when the extra is absent, which leaves the whole exclusive header block below
        // skipped.
        isExclusive = getIntent().getBooleanExtra("isExclusive", false);
        if (isExclusive) {
            TextView zsTv = findViewById(R.id.zsTv);
            zsTv.setVisibility(View.VISIBLE);
            ImageView jhjyVipImg = findViewById(R.id.jhjyVipImg);
            jhjyVipImg.setVisibility(View.VISIBLE);
            ConstraintLayout xmbLayout = findViewById(R.id.xmbLayout);
            xmbLayout.setVisibility(View.VISIBLE);
            ((RecyclerView) findViewById(2131297377)).setAdapter(new MyPlanDescAdapter());
            TextView topTimeTv1 = findViewById(R.id.topTimeTv1);
            topTimeTv1.setVisibility(View.VISIBLE);
            TextView topNameTv1 = findViewById(R.id.topNameTv1);
            topNameTv1.setVisibility(View.VISIBLE);
            StepStarView starView1 = findViewById(R.id.starView1);
            starView1.setVisibility(View.VISIBLE);
            View topTitleBgTv1 = findViewById(R.id.topTitleBgTv1);
            topTitleBgTv1.setVisibility(View.GONE);
            TextView tv = findViewById(R.id.topTitleTv1);
            tv.setVisibility(View.GONE);
            StepStarView starView = findViewById(R.id.starView);
            starView.setVisibility(View.GONE);
            TextView topNameTv = findViewById(R.id.topNameTv);
            topNameTv.setVisibility(View.GONE);
            TextView topMainTv = findViewById(2131297748);
            topMainTv.setText("Hi,\n你的专属周计划已生成!");
            topMainTv.setTextSize(23);
            ConstraintLayout curveLayout = findViewById(R.id.curveLayout);
            curveLayout.setVisibility(View.VISIBLE);
            // A weight stays 0 when its cache key is missing; the 60 default is not used because
            // each read happens only when contains() is true.
            float init_weight = 0, goal_weight = 0, loss_weight = 0;
            if (CacheManager.getNetworkCache().contains("init_weight")) {
                init_weight = CacheManager.getNetworkCache().getFloat("init_weight", 60);
                ((TextView) findViewById(2131296949)).setText(BodyUtils.formatWeight(init_weight));
            }
            if (CacheManager.getNetworkCache().contains("goal_weight")) {
                goal_weight = CacheManager.getNetworkCache().getFloat("goal_weight", 60);
                ((TextView) findViewById(R.id.goalWeightTv)).setText(BodyUtils.formatWeight(goal_weight));
            }
            // The gap ignores direction: init 70 and goal 60, or the other way round, both give
            // 10.
            float a = Math.abs(init_weight - goal_weight);
            if (CacheManager.getNetworkCache().contains("loss_weight")) {
                loss_weight = CacheManager.getNetworkCache().getFloat("loss_weight", 0);
                ((TextView) findViewById(2131298041)).setText("-" + BodyUtils.formatWeightWithUnit(loss_weight));
                // With a gap of 10 and a weekly loss of 2, 10 / 2 = 5 weeks; Math.max makes it at
                // least 1, and a loss_weight of 0 gives Infinity, which the int cast turns into
                // Integer.MAX_VALUE, or NaN, which becomes 0, when the gap is also 0.
                int weekNum = (int) Math.max(1f, a / loss_weight);
                ((TextView) findViewById(R.id.numTv)).setText(new StringBuilder()
                                .append("坚持断食计划，在")
                                .append(weekNum)
                                .append("周内减掉")
                                .append(BodyUtils.formatWeightWithUnit(a))
                        .toString()
                );
                ((TextView) findViewById(2131298051)).setText(weekNum + "周");
            }
            if (CommonUtils.isJinUnit()) {
                ((TextView) findViewById(2131298052)).setText("斤");
            }
            // Starts from 3075 when the key is missing, adds a random value from the range 0..3
            // and saves the result, so the number shown can grow on every visit.
            int number = CacheManager.getNetworkCache().getInt("reach_goal_number", 3075);
            number = number + CommonUtils.randomInRange(new IntRange(0, 3), Random.Default);
            CacheManager.getNetworkCache().saveInt("reach_goal_number", number);
            String countStr = String.format(getResources().getString(2131755115), (Object[]) new Object[]{number});
            ((TextView) findViewById(2131297381)).setText(countStr);
        }
        // Falls back to a fixed key when the extra is missing or empty.
        String umKeyStr = getIntent().getStringExtra("um_key");
        umKey = umKeyStr;
        if (umKeyStr == null || umKeyStr.length() == 0) {
            umKey = "Jihuaxiangqing.kaishi.CK";
        }
        // Created only once, and later calls keep the existing body; the plan id is written into
        // it on every call.
        if (startPlanBody == null) {
            startPlanBody = new StartPlanServerBody();
        }
        startPlanBody.setPlan_id(planId);
        if (isCurrentPlanUsing()) {
            ((TextView) findViewById(R.id.startPlanBtn)).setText("计划进行中");
        }
        ((RecyclerView) findViewById(2131297382)).setAdapter(new DietPlanFastingAlertAdapter());

        // Loading runs last, after the id, the exclusive flag and both adapters are in place.
        CommonUtils.runTask(new WeekPlanDetailLoadTask(this, planId));
    }
}
