/*
 * Shows the detail screen for one diet plan. It reads the intent extras, then starts loading on a
 * background task through DayPlanDetailCallback. The screen lets the user pick a daily start time
 * on hour and minute wheels, change the length of the eating window, and filter the recipe
 * sections by a meal tab. startCalendar is written by the wheels and by the plan's start_time, and
 * refreshTimeText derives endCalendar from it plus feed_time. startPlan stores the result as the
 * active plan, picks a fasting or eating timer state, and inserts a record on a background task.
 * initTimeWheels and refreshTimeText read planBean without a null check, so planBean must be
 * assigned before they run, while startPlan and adjustFeedTime simply return when it is null.
 */
package com.ralredex.dietplan.module.plan;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.guide.step.adapter.StringWheelAdapter;
import app.diet.plan.detail.DayPlanBackClickListener;
import app.diet.plan.detail.DayPlanDetailCallback;
import app.diet.plan.detail.DayPlanRecordInsertTask;
import app.diet.plan.detail.PlanScrollListener;
import app.util.CommonUtils;
import app.util.DateFormatUtils;
import app.util.ElapsedTimeId;
import app.util.ZeroPadFormatter;
import app.util.ZeroPadNumberFormatter;
import util.kit.GsonUtils;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.plan.adapter.DietPlanRecipeSectionAdapter;
import com.ralredex.dietplan.module.plan.adapter.MyPlanDescAdapter;
import com.ralredex.dietplan.repository.bean.DietItemBean;
import com.ralredex.dietplan.repository.bean.DietRecipeItemBean;
import com.ralredex.dietplan.repository.bean.DietWeekItemBean;
import com.ralredex.dietplan.repository.bean.body.StartPlanServerBody;
import com.ralredex.dietplan.repository.bean.plan.DetailPlanBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.utils.ListUtils;
import com.ralredex.dietplan.widget.ScrollWheelView;
import com.ralredex.dietplan.widget.guide.AlertFrameLayout;
import com.ralredex.dietplan.widget.guide.AlertPlanDetailView;
import com.ralredex.dietplan.widget.guide.BaseAlertView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 饮食计划详情
 */
public class DayDietPlanDetailActivity extends BaseActivity {

    /**
     * Read only by startPlan for type 2 plans: true starts the timer in fasting, false starts it
     * in eating.
     */
    public boolean startNow = true;

    /**
     * The full, unfiltered section list; filterByTab builds each tab's subset from it and never
     * changes it.
     */
    public ArrayList<JSectionEntity> sectionList;

    /**
     * Created lazily at the current time with milliseconds zeroed; only hour and minute are
     * overwritten later, so the date and seconds stay those of creation.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Stays -1 until filterByTab runs, and is copied into the PlanUsingData built by startPlan.
     */
    public int mealType = -1;

    public DetailPlanBean planBean;
    public DietPlanRecipeSectionAdapter recipeAdapter;
    public boolean isExclusive;
    /**
     * Taken from the "id" intent extra; it is set on planBody and compared with the active plan's
     * id.
     */
    public String planId;
    public StartPlanServerBody planBody;
    /**
     * Falls back to a fixed default key when the "um_key" extra is missing or empty.
     */
    public String umKey;

    /**
     * Lazy getter; refreshTimeText resets this calendar from startCalendar on each call, so its
     * own creation time does not matter.
     */
    public final Calendar getEndCalendar() {
        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
            endCalendar.set(Calendar.MILLISECOND, 0);
        }
        return endCalendar;
    }

    public final Calendar getStartCalendar() {
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.MILLISECOND, 0);
        }
        return startCalendar;
    }

    public final DietPlanRecipeSectionAdapter getRecipeAdapter() {
        if (recipeAdapter == null) {
            recipeAdapter = new DietPlanRecipeSectionAdapter();
        }
        return recipeAdapter;
    }

    public final ArrayList<JSectionEntity> getSectionList() {
        if (sectionList == null) {
            sectionList = new ArrayList<>();
        }
        return sectionList;
    }

    @Override
    public int provideContentView() {
        return R.layout.diet_plan_detail_day_experience;
    }

    @Override
    public void onViewInitialized() {
        initListeners();
    }

    /**
     * 初始化监听
     */
    public void initListeners() {
        ImageView rightTopCustomerServiceIv = findViewById(R.id.right_top_customerService_iv);
        // The top-right icon gets DayPlanBackClickListener, which receives this activity.
        rightTopCustomerServiceIv.setOnClickListener(new DayPlanBackClickListener(this));
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new PlanScrollListener(this));
    }

    @Override
    public void performDataRequest() {
        findViewById(R.id.top_title_bg).setBackgroundColor(Color.WHITE);
        // mutate gives this background its own drawable state, so the zero alpha hides only this
        // title bar and does not reach other users of the same drawable.
        findViewById(R.id.top_title_bg).getBackground().mutate().setAlpha(0);
        isExclusive = getIntent().getBooleanExtra("isExclusive", false);
        planId = getIntent().getStringExtra("id");
        // 专属计划
        if (isExclusive) {
            TextView zsTv = findViewById(R.id.zs_tv);
            zsTv.setVisibility(View.VISIBLE);
            ImageView jhjyVipImg = findViewById(R.id.jhjy_vip_img);
            jhjyVipImg.setVisibility(View.VISIBLE);
            ConstraintLayout xmbLayout = findViewById(R.id.xmb_layout);
            xmbLayout.setVisibility(View.VISIBLE);
            RecyclerView rv = findViewById(R.id.md_rv);
            MyPlanDescAdapter adapter = new MyPlanDescAdapter();
            rv.setAdapter(adapter);
        }
        umKey = getIntent().getStringExtra("um_key");
        if (umKey == null || umKey.length() == 0) {
            this.umKey = "Jihuaxiangqing.kaishi.CK";
        }
        // An existing body is reused; only its plan id is set here.
        if (planBody == null) {
            planBody = new StartPlanServerBody();
        }
        planBody.setPlan_id(planId);
        // The button text changes only when the active plan's id equals this screen's planId.
        if (isPlanInUse()) {
            TextView planStart = findViewById(R.id.plan_start_tv);
            planStart.setText("计划进行中");
        }
        // Loading continues on a background task; DayPlanDetailCallback receives this activity and
        // the plan id.
        CommonUtils.runAsync(new DayPlanDetailCallback(this, planId));
    }

    /**
     * 显示计划主要内容
     */
    public void showPlanViews() {
        ImageView kuaiShu = findViewById(R.id.kuai_shu_iv);
        kuaiShu.setVisibility(View.GONE);
        RecyclerView sectionTwo = findViewById(R.id.section_two);
        sectionTwo.setVisibility(View.VISIBLE);
        Group headerActivity = findViewById(R.id.header_activity);
        headerActivity.setVisibility(View.GONE);
        ImageView img4 = findViewById(R.id.img_4);
        img4.setVisibility(View.GONE);
    }


    /**
     * Shows the time panel and fills the hour wheel with 0 to 23 and the minute wheel with 0 to
     * 59. It sets both wheels from startCalendar, which comes from the active plan's start string
     * when this plan is running, otherwise from planBean's start_time. Picking a wheel item writes
     * that field back into startCalendar and refreshes both time labels. The guide overlay is
     * shown once, on the first visit.
     */
    public final void initTimeWheels() {
        View boxTimePanel = findViewById(R.id.box_time_panel);
        boxTimePanel.setVisibility(View.VISIBLE);

        ScrollWheelView hourWheel = findViewById(R.id.time_panel_hour);
        styleWheel(hourWheel);
        ScrollWheelView minuteWheel = findViewById(R.id.time_panel_minute);
        styleWheel(minuteWheel);

        // 末位参数 4：第三个参数取默认值
        hourWheel.setAdapter(new StringWheelAdapter(ListUtils.makeRangeList(ListUtils.INSTANCE, 0, 23, 0, ZeroPadNumberFormatter.INSTANCE, 4)));
        // setCurrentItem later passes the hour or minute itself as the index, which relies on item
        // i of each list being the value i.
        minuteWheel.setAdapter(new StringWheelAdapter(ListUtils.makeRangeList(ListUtils.INSTANCE, 0, 59, 0, ZeroPadFormatter.INSTANCE, 4)));

        TextView planEndTv = findViewById(R.id.plan_end_tv);
        planEndTv.setVisibility(View.GONE);
        TextView planEndTv2 = findViewById(R.id.plan_end_tv2);
        planEndTv2.setText(
                new StringBuilder("在这固定的")
                        .append(CommonUtils.formatHours(planBean.getFeed_time()))
                        .append("小时内，你可以吃东西。")
                        .toString()
        );
        planEndTv.setText(Intrinsics.stringPlus(CommonUtils.formatHours(planBean.getFeed_time()), "小时"));
        // When this plan is already active, its stored HH:mm start replaces the plan's start_time
        // before parsing, so the wheels show the time actually in use.
        if (isPlanInUse()) {
            String startTime = AppState.usingPlan == null ? null : AppState.usingPlan.getStartHHmmStr();
            if (startTime != null && startTime.length() > 0) {
                planBean.setStart_time(AppState.usingPlan == null ? null : AppState.usingPlan.getStartHHmmStr());
            }
        }
        // "07:30" splits into hour 7 and minute 30; with fewer than two parts the calendar keeps
        // its creation time, and a non-numeric part makes parseInt throw NumberFormatException.
        String[] startTime = planBean.getStart_time().split(":");
        if (startTime != null && startTime.length >= 2) {
            getStartCalendar().set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime[0]));
            getStartCalendar().set(Calendar.MINUTE, Integer.parseInt(startTime[1]));
        }

        hourWheel.setCurrentItem(getStartCalendar().get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(getStartCalendar().get(Calendar.MINUTE));
        refreshTimeText();
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The list is built again and the chosen string is parsed back, so a selected "08"
                // sets hour 8.
                getStartCalendar().set(Calendar.HOUR_OF_DAY, Integer.parseInt((String) ListUtils.makeRangeList(ListUtils.INSTANCE, 0, 23, 0, ZeroPadNumberFormatter.INSTANCE, 4).get(index)));
                refreshTimeText();
            }
        });
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                getStartCalendar().set(Calendar.MINUTE, Integer.parseInt((String) ListUtils.makeRangeList(ListUtils.INSTANCE, 0, 59, 0, ZeroPadFormatter.INSTANCE, 4).get(index)));
                refreshTimeText();
            }
        });
        // 首次进入时显示引导
        if (CacheManager.getNetworkCache().getInt("show_plan_detail_tips", -1) != 1) {
            CacheManager.getNetworkCache().saveInt("show_plan_detail_tips", 1);
            findViewById(R.id.box_time_panel).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppCompatActivity activity = DayDietPlanDetailActivity.this;
                    View anchor = activity.findViewById(R.id.box_time_panel);
                    AlertFrameLayout.show(new AlertFrameLayout(activity,
                            new BaseAlertView[]{new AlertPlanDetailView(activity, anchor)}, false, 12), 0, 1);
                }
            }, 400);
        }
    }

    /**
     * Wheels do not wrap, show three items, and fade the rows away from the center.
     */
    public final void styleWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setDividerColor(getResources().getColor(R.color.line_no_focus_gray_color));
        wheelView.setTextColorCenter(getResources().getColor(R.color.text_active_color));
        wheelView.setTextColorOut(getResources().getColor(R.color.text_inactive_color));
        wheelView.setItemsVisibleCount(3);
        wheelView.setAlphaGradient(true);
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTextSize(19f);
    }

    /**
     * Sets endCalendar to startCalendar plus feed_time and writes both labels. With a start of
     * 08:00 and feed_time 8.5, floor gives 8 hours and the 0.5 remainder gives 30 minutes, so the
     * end is 16:30. Minutes are truncated: 0.3 h gives 17 rather than 18. Calendar.add rolls past
     * midnight, so 20:00 plus 8 hours is 04:00 on the next day.
     */
    public final void refreshTimeText() {
        Calendar startCalendar = getStartCalendar();
        TextView timePlanStartTv = findViewById(R.id.time_plan_start_tv);
        timePlanStartTv.setText(DateFormatUtils.formatHourMinute(startCalendar));
        getEndCalendar().setTimeInMillis(getStartCalendar().getTimeInMillis());
        int elapsedHourFloor = (int) Math.floor(planBean.getFeed_time());
        float elapsedHour = planBean.getFeed_time();
        float elapsedMinuteFloat = elapsedHour - elapsedHourFloor;
        getEndCalendar().add(Calendar.HOUR_OF_DAY, elapsedHourFloor);
        if (elapsedMinuteFloat > 0) {
            getEndCalendar().add(Calendar.MINUTE, (int) (elapsedMinuteFloat * 60));
        }
        Calendar endCalendar = getEndCalendar();
        TextView timePlanEndTv = findViewById(R.id.time_plan_end_tv);
        timePlanEndTv.setText(DateFormatUtils.formatHourMinute(endCalendar));
    }

    /**
     * Builds a PlanUsingData from planBean and the chosen times. It becomes AppState.usingPlan and
     * is cached as JSON. The method then decides whether the PlanTimerManager starts in fasting or
     * in eating, and inserts a DietPlanRecordDietPlanTable on a background task.
     */
    public void startPlan() {
        if (planBean == null) {
            return;
        }
        // The start time is read back from the label that refreshTimeText last formatted from
        // startCalendar.
        planBean.setStart_time(((TextView) findViewById(R.id.time_plan_start_tv)).getText().toString());
        DietWeekItemBean dietItem = new DietWeekItemBean(1, planBean.getDay_recipe_recommend());
        String id = planBean.getId();
        int type = planBean.getType();
        String planName = null;
        // Types 2, 3 and 4 are named by the plan's own name; every other type uses its type name.
        if (type == 2 || type == 3 || type == 4) {
            planName = planBean.getName();
        } else {
            planName = planBean.getType_name();
        }
        int planType = planBean.getType();
        long startTimeMillis = getStartCalendar().getTimeInMillis();
        float fastingTime = planBean.getFasting_time();
        float feedTime = planBean.getFeed_time();
        DetailPlanBean dataBean = planBean;
        if (dataBean != null) {
            PlanUsingData usingData = new PlanUsingData(id, planName, planType, startTimeMillis, fastingTime, feedTime, dataBean.getStart_time(), null, null, mealType, CollectionsKt.mutableListOf(new DietWeekItemBean[]{dietItem}));
            AppState.usingPlan = usingData;
            // Both keys are written together, so the cached JSON and the has_choose_plan flag
            // match the new AppState.usingPlan.
            CacheManager.getNetworkCache().saveBoolean("has_choose_plan", true);
            CacheManager.getNetworkCache().saveString("using_plan_data", GsonUtils.toJson(usingData));
            CommonUtils.showToast("成功开始计划！");
            // Holds the current moment; the branches below compare the plan's window against it,
            // and it becomes the plan start and the record's start-eat time.
            Calendar startAtCalendar = Calendar.getInstance();
            DietPlanRecordDietPlanTable record = new DietPlanRecordDietPlanTable();
            record.setRecordId(ElapsedTimeId.elapsedRealtimeString());
            // Type 2 plans ignore the window comparison, and startNow alone picks fasting or
            // eating from startCalendar.
            if (planBean.getType() == 2) {
                if (startNow) {
                    PlanTimerManager.holder.getInstance().listeners.startFasting(getStartCalendar().getTimeInMillis());
                    record.setStartEatTime(startAtCalendar.getTimeInMillis());
                    record.setType(1);
                } else {
                    PlanTimerManager.holder.getInstance().listeners.startEating(getStartCalendar().getTimeInMillis());
                    record.setStartEatTime(startAtCalendar.getTimeInMillis());
                }
            } else {
                long endTimeMillis = getEndCalendar().getTimeInMillis();
                // If the eating window already ended today, fasting starts at its end: start 08:00
                // with 8 feed hours ends at 16:00, so at 18:00 fasting starts from 16:00.
                if (endTimeMillis < startAtCalendar.getTimeInMillis()) {
                    PlanTimerManager.holder.getInstance().listeners.startFasting(getEndCalendar().getTimeInMillis());
                    record.setStartEatTime(startAtCalendar.getTimeInMillis());
                    record.setType(1);
                } else if (getStartCalendar().getTimeInMillis() > startAtCalendar.getTimeInMillis()) {
                    // The two now terms cancel, so this is startCalendar minus the fasting millis;
                    // with a start of 20:00 and 16 hours of fasting millis, fasting is dated from
                    // 04:00.
                    long eatingStartTime = startAtCalendar.getTimeInMillis() + getStartCalendar().getTimeInMillis() - startAtCalendar.getTimeInMillis() - usingData.getFastingMillis();
                    PlanTimerManager.holder.getInstance().listeners.startFasting(eatingStartTime);
                    record.setStartEatTime(startAtCalendar.getTimeInMillis());
                    record.setType(1);
                } else {
                    PlanTimerManager.holder.getInstance().listeners.startEating(getStartCalendar().getTimeInMillis());
                    record.setStartEatTime(startAtCalendar.getTimeInMillis());
                }
            }
            // The plan start is the current moment in every branch, not the chosen start time.
            PlanTimerManager.holder.getInstance().listeners.setPlanStart(startAtCalendar.getTimeInMillis());

            // The record is saved on a background task with an empty string argument.
            CommonUtils.runAsync(new DayPlanRecordInsertTask(this, "", record));

        }
    }

    /**
     * Intrinsics.areEqual is null-safe, so a null planId matches an active plan whose id is also
     * null.
     */
    public boolean isPlanInUse() {
        return AppState.usingPlan != null && Intrinsics.areEqual(AppState.usingPlan.getId(), planId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The plan views are shown again each time the screen comes back to the foreground.
        showPlanViews();
    }

    /**
     * Applies a change only when the new feed time stays within 0.5 to 12 hours, and keeps fasting
     * at 24 minus feeding. With 8 + 0.5 the feed time becomes 8.5 and fasting 15.5. With 12 + 0.5
     * = 12.5 the change is rejected and nothing is touched.
     */
    public void adjustFeedTime(float value) {
        if (planBean == null) {
            return;
        }
        float newFeedTime = planBean.getFeed_time() + value;
        if (0.5 <= newFeedTime && newFeedTime <= 12) {
            planBean.setFeed_time(newFeedTime);
            planBean.setFasting_time(24 - planBean.getFeed_time());
            TextView planEndTv = findViewById(R.id.plan_end_tv);
            planEndTv.setText(Intrinsics.stringPlus(CommonUtils.formatHours(planBean.getFeed_time()), "小时"));
            TextView planEndTv2 = findViewById(R.id.plan_end_tv2);
            planEndTv2.setText(
                    new StringBuilder("在这固定的")
                            .append(CommonUtils.formatHours(planBean.getFeed_time()))
                            .append("小时内，你可以吃东西。")
                            .toString()
            );
            refreshTimeText();
        }
    }

    /**
     * Rebuilds the recipe list for the selected tab and records its mealType for startPlan. From the
     * tab labels, item types are 1 breakfast, 2 lunch and 3 dinner.
     */
    public void filterByTab(TabLayout.Tab tab) {
        BaseQuickAdapter recipeAdapter = getRecipeAdapter();
        List<Object> list = new ArrayList<>();
        for (Object object : getSectionList()) {
            JSectionEntity section = (JSectionEntity) object;
            // A null tab gives "" and falls to the default branch, which keeps only type 3 items.
            String tabText = String.valueOf(tab == null ? "" : tab.getText());
            switch (tabText) {
                // When the section list is empty the loop body never runs, so mealType keeps its
                // previous value.
                case "跳过早餐":
                    mealType = 1;
                    // Entries that are neither DietItemBean nor DietRecipeItemBean are dropped
                    // under every tab.
                    if (section instanceof DietItemBean && ((DietItemBean) object).getType() != 1) {
                        list.add(object);
                    }
                    if (section instanceof DietRecipeItemBean && ((DietRecipeItemBean) object).getType() != 1) {
                        list.add(object);
                    }
                    break;
                // Skip-dinner keeps every item except type 3.
                case "跳过晚餐":
                    mealType = 2;
                    if (section instanceof DietItemBean && ((DietItemBean) object).getType() != 3) {
                        list.add(object);
                    }
                    if (section instanceof DietRecipeItemBean && ((DietRecipeItemBean) object).getType() != 3) {
                        list.add(object);
                    }
                    break;
                // The two "only" tabs keep items of exactly one type: 1 for breakfast and 2 for
                // lunch.
                case "只吃早餐":
                    mealType = 3;
                    if (section instanceof DietItemBean && ((DietItemBean) object).getType() == 1) {
                        list.add(object);
                    }
                    if (section instanceof DietRecipeItemBean && ((DietRecipeItemBean) object).getType() == 1) {
                        list.add(object);
                    }
                    break;
                case "只吃午餐":
                    mealType = 4;
                    if (section instanceof DietItemBean && ((DietItemBean) object).getType() == 2) {
                        list.add(object);
                    }
                    if (section instanceof DietRecipeItemBean && ((DietRecipeItemBean) object).getType() == 2) {
                        list.add(object);
                    }
                    break;
                // Any other label, such as a dinner-only tab, sets mealType 5 and keeps type 3
                // items.
                default:
                    mealType = 5;
                    if (section instanceof DietItemBean && ((DietItemBean) object).getType() == 3) {
                        list.add(object);
                    }
                    if (section instanceof DietRecipeItemBean && ((DietRecipeItemBean) object).getType() == 3) {
                        list.add(object);
                    }
                    break;
            }
        }
        // Replaces the adapter's data with the filtered copy, leaving sectionList intact for the
        // next tab.
        recipeAdapter.setList(list);
    }

    /**
     * Exclusive plans replace the given color with a fixed one; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public final void setBackgroundColors(String color) {
        if (isExclusive) {
            color = "#F2F0FF";
        }
        findViewById(R.id.md_layout).setBackgroundColor(Color.parseColor(color));
        findViewById(R.id.container).setBackgroundColor(Color.parseColor(color));
        findViewById(R.id.header).setBackgroundColor(Color.parseColor(color));
        findViewById(R.id.layout_time_start).setBackgroundColor(Color.parseColor(color));
        findViewById(R.id.recommend_tab_layout).setBackgroundColor(Color.parseColor(color));
        findViewById(R.id.recommend_tab_layout2).setBackgroundColor(Color.parseColor(color));
        findViewById(R.id.fasting_alert_explain).setBackgroundColor(Color.parseColor(color));

    }

    public interface OnCallListener {
        void onCall();
    }

}
