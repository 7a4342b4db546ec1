package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.data.DietPlanDataStatisticFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWaterView;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordWeightView;
import com.ralredex.dietplan.module.main.statistic.StatisticDataFragment;
import com.ralredex.dietplan.module.main.statistic.StatisticWaterDataView;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.module.main.weight.DietPlanWeightRecordActivity;
import com.ralredex.dietplan.module.water.RecordWaterFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.dialog.DietPlanWaterDrinkingGoalDialog;
import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;
import com.ralredex.dietplan.widget.popup.DrinkWaterCupMlPopupView;
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView;
import com.ralredex.dietplan.widget.popup.HeightEditPopupView;
import com.ralredex.dietplan.widget.popup.WaterGoalWheelPopupView;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;
import com.ralredex.dietplan.widget.popup.WeightEditPopupView;
import com.ralredex.dietplan.widget.popup.WeightModifyRecordPopupView;
import com.ralredex.dietplan.widget.popup.WeightUnitPopupView;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;
import com.ralredex.dietplan.widget.view.ScrollSelectSimpleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 28–34: water log, goal, cup size, reminders and charts; weight log, records, trend charts, profile weights. */
public class WaterWeightJobsTest extends AppFlow {

    /** Timers (the splash wait) run on the main looper's clock, so idleFor moves them on. */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    // ---- helpers --------------------------------------------------------------------------

    static DietPlanDB db() {
        return DietPlanDB.getInstance();
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return DietPlanHelper.formatTimeWithPattern(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    static long millis(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dayOffset);
        return c.getTimeInMillis();
    }

    static List<Integer> waterOf(String day) {
        List<Integer> amounts = new ArrayList<>();
        for (WaterRecordDietPlanTable row : db().getWaterRecordDao().getDayWater(day)) {
            amounts.add(row.getWaterml());
        }
        return amounts;
    }

    static void addWater(int dayOffset, int ml) {
        WaterRecordDietPlanTable row = new WaterRecordDietPlanTable();
        row.setYearDay(day(dayOffset));
        row.setDataTime(millis(dayOffset) - 1000);
        row.setWaterml(ml);
        db().getWaterRecordDao().addWeight(row).blockingAwait();
    }

    static void addWeight(int dayOffset, long agoMillis, float kg) {
        long at = millis(dayOffset) - agoMillis;
        WeightRecordDietPlanTable row = new WeightRecordDietPlanTable();
        row.setWeight(kg);
        row.setDay(DietPlanHelper.formatTimeWithPattern(at, "yyyy-MM-dd"));
        row.setData_day(DietPlanHelper.formatTimeWithPattern(at, "yyyy-MM-dd"));
        row.setTime(DietPlanHelper.formatTimeWithPattern(at, "HH:mm:ss"));
        row.setDataTime(at);
        db().getWeightRecordDao().addWeight1(row);
    }

    static List<Float> weights() {
        List<Float> list = new ArrayList<>();
        for (WeightRecordDietPlanTable row : db().getWeightRecordDao().getAllDataByDayNotAvg().blockingFirst()) {
            list.add(row.getWeight());
        }
        return list;
    }

    /** First view of that type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The last-shown popup of that type over the activity's window. */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        return view.getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** A horizontal drag on the view by dx pixels. */
    static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = 600, y = 20;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    /** The row view of an adapter position, laying the list out first when it has not been. */
    static View cell(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            DisplayMetrics dm = list.getResources().getDisplayMetrics();
            list.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The y values of a chart's first line, in x order. */
    static List<Float> ys(Chart<?> chart) {
        List<Float> values = new ArrayList<>();
        IDataSet<?> set = firstSet(chart);
        if (set == null) return values;
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    /** The x span of a chart's first line. */
    static float xSpan(Chart<?> chart) {
        IDataSet<?> set = firstSet(chart);
        return set == null ? -1 : set.getXMax() - set.getXMin();
    }

    private static IDataSet<?> firstSet(Chart<?> chart) {
        Object data = chart.getData();
        if (data instanceof CombinedData) data = ((CombinedData) data).getLineData();
        if (data == null || ((ChartData<?>) data).getDataSetCount() == 0) return null;
        return ((ChartData<?>) data).getDataSetByIndex(0);
    }

    static DietPlanMainActivity mainAt(int tabId) {
        DietPlanMainActivity main = (DietPlanMainActivity) launchToMain();
        click(main, tabId);
        idleFor(500);
        return main;
    }

    static <T extends Fragment> T child(Fragment parent, int id, Class<T> type) {
        Fragment found = parent.getChildFragmentManager().findFragmentById(id);
        assertNotNull("no fragment " + type.getSimpleName(), found);
        return type.cast(found);
    }

    // ---- job 28 ---------------------------------------------------------------------------

    /** Job 28: quick +/- on the record tab, then the day screen: goal, cup size, a cup, other days. */
    @Test
    public void logWaterSetGoalAndCupSize() {
        DietPlanMainActivity main = mainAt(R.id.id_7f090485);
        DailyRecordWaterView card = find(main.dailyRecordFragment.getView(), DailyRecordWaterView.class);
        assertNotNull(card);
        String today = day(0);

        tap(card.increaseButton);
        waitFor(() -> waterOf(today).size() == 1, 5000);
        tap(card.increaseButton);
        waitFor(() -> card.currentAmount == 200, 5000);
        tap(card.decreaseButton);
        waitFor(() -> waterOf(today).size() == 3, 5000);
        assertEquals(Arrays.asList(100, 100, -100), waterOf(today));

        tap(card.recordLayout);
        Activity water = startNext();
        assertTrue(water instanceof WaterDayDetailActivity);
        waitFor(() -> "100ml".equals(text(water, R.id.drank_tv)), 5000);
        assertEquals("今天", text(water, R.id.movetime));

        // Goal: drag the ruler 50 steps to the left, from 2000 to 2500 ml.
        click(water, R.id.set_target_ll);
        Dialog goal = ShadowDialog.getLatestDialog();
        assertTrue(goal instanceof DietPlanWaterDrinkingGoalDialog);
        ScrollSelectSimpleView ruler = goal.findViewById(R.id.drink_goal_wheel_view);
        drag(ruler, -50 * ruler.stepLef);
        assertEquals("2500", text(goal.getWindow().getDecorView(), R.id.drink_goal_value));
        tap(goal.findViewById(R.id.water_goal_confirm));
        assertEquals(2500, prefs().getInt("Water_target", 0));
        assertEquals("2500ml", text(water, R.id.up_target));

        // Cup size: the fourth cell is 300 ml.
        click(water, R.id.set_ml_per_cup_ll);
        Dialog cups = ShadowDialog.getLatestDialog();
        tap(cell(cups.findViewById(R.id.unit_setting_dialog_rv), 3));
        assertEquals(300, prefs().getInt("Water_UNIT", 0));
        assertEquals("300ml", text(water, R.id.down_target));

        click(water, R.id.add);
        waitFor(() -> waterOf(today).size() == 4, 5000);
        assertEquals(300, (int) waterOf(today).get(3));
        waitFor(() -> "400ml".equals(text(water, R.id.drank_tv)), 5000);
        assertEquals("16", text(water, R.id.percent));
        assertEquals("还需再喝7杯", text(water, R.id.down_tv));

        click(water, R.id.left);
        assertEquals(day(-1), text(water, R.id.movetime));
        waitFor(() -> "0ml".equals(text(water, R.id.drank_tv)), 5000);
        click(water, R.id.right);
        assertEquals("今天", text(water, R.id.movetime));
        waitFor(() -> "400ml".equals(text(water, R.id.drank_tv)), 5000);
    }

    // ---- job 29 ---------------------------------------------------------------------------

    /** Job 29: settings → drinking reminder popup: target on the wheel, cup, reminder hours; read back on reopening. */
    @Test
    public void drinkReminderPopupSavesTargetCupAndHours() {
        DietPlanMainActivity main = mainAt(R.id.id_7f0903ab);
        click(main, R.id.ivTitleRight);
        Activity settings = startNext();

        click(settings, R.id.rl_reminder);
        DrinkWaterPopupView popup = popup(settings, DrinkWaterPopupView.class);
        idleFor(500);
        WheelView wheel = popup.findViewById(R.id.wheelView);
        wheel.setCurrentItem(2);
        // A custom cup of a common size is accepted and closes its popup.
        tap(cell(popup.getRecyclerView(), 5));
        DrinkWaterCupMlPopupView custom = popup(settings, DrinkWaterCupMlPopupView.class);
        ((EditText) custom.findViewById(R.id.et_content)).setText("200");
        tap(custom.findViewById(R.id.btn_add));
        assertNull(custom.getParent());
        tap(cell(popup.getRecyclerView(), 3));
        assertEquals(300, popup.getSelectedAmount());
        assertEquals("6杯水（1杯=300ml）", text(popup, R.id.tv_amount)); // 2000 ml / 300 ml
        tap(popup.findViewById(R.id.switch_remind));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.remindLin).getVisibility());
        tap(popup.findViewById(R.id.iv_confirm));

        assertEquals(2000, prefs().getInt("Water_target", -1));
        assertEquals(300, prefs().getInt("Water_UNIT", -1));
        assertEquals("08:00-20:00", prefs().getString("update_water_time", null));
        assertNull(popup.getParent());

        // Reopened, the popup shows what was saved.
        click(settings, R.id.rl_reminder);
        DrinkWaterPopupView again = popup(settings, DrinkWaterPopupView.class);
        idleFor(500);
        assertEquals(2, ((WheelView) again.findViewById(R.id.wheelView)).getCurrentItem());
        assertEquals(300, again.getSelectedAmount());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_remind)).isChecked());
        assertEquals("08:00", text(again, R.id.tv_start_time));
    }

    // ---- job 30 ---------------------------------------------------------------------------

    /** Job 30: the statistics tab's water card and the water chart of the data page switch day / week / month. */
    @Test
    public void waterChartsSwitchDayWeekMonth() {
        addWater(0, 500);
        addWater(0, 300);
        addWater(-40, 1200);
        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        StatisticDataFragment stats = main.statisticDataFragment;
        StatisticWaterDataView card = stats.waterDataView;
        List<Float> perDay = Arrays.asList(1200f, 800f);

        waitFor(() -> ys(card.lineChart).equals(perDay), 5000);
        assertEquals(40f, xSpan(card.lineChart), 0f);
        assertEquals("1000ml", card.averageText.getText().toString());
        tap(card.weekTab);
        waitFor(() -> xSpan(card.lineChart) >= 0 && xSpan(card.lineChart) < 10, 5000);
        assertEquals(perDay, ys(card.lineChart));
        tap(card.monthTab);
        waitFor(() -> xSpan(card.lineChart) >= 0 && xSpan(card.lineChart) <= 2, 5000);
        assertEquals(perDay, ys(card.lineChart));
        tap(card.dayTab);
        waitFor(() -> xSpan(card.lineChart) == 40f, 5000);

        tap(card.rangeHeader);
        assertEquals(WaterDayDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        DietPlanDataStatisticFragment data = child(stats, R.id.statistic_fasting_fragment, DietPlanDataStatisticFragment.class);
        RecordWaterFragment waterPage = child(data, R.id.fragment_record_water, RecordWaterFragment.class);
        waitFor(() -> ys(waterPage.getChart()).equals(perDay), 5000);
        assertEquals(40f, xSpan(waterPage.getChart()), 0f);
        waterPage.getTableLayout().getTabAt(1).select();
        waitFor(() -> xSpan(waterPage.getChart()) >= 0 && xSpan(waterPage.getChart()) < 10, 5000);
        assertEquals(perDay, ys(waterPage.getChart()));
        waterPage.getTableLayout().getTabAt(2).select();
        waitFor(() -> xSpan(waterPage.getChart()) >= 0 && xSpan(waterPage.getChart()) <= 2, 5000);
        assertEquals(perDay, ys(waterPage.getChart()));

        // A new goal set on the day screen moves the data page's target line and keeps its values.
        tap(card.rangeHeader);
        Activity water = startNext();
        click(water, R.id.set_target_ll);
        Dialog goal = ShadowDialog.getLatestDialog();
        ScrollSelectSimpleView ruler = goal.findViewById(R.id.drink_goal_wheel_view);
        drag(ruler, -50 * ruler.stepLef);
        tap(goal.findViewById(R.id.water_goal_confirm));
        idleFor(200);
        assertEquals(perDay, ys(waterPage.getChart()));
        assertEquals(2500f, waterPage.getChart().getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
    }

    // ---- job 31 ---------------------------------------------------------------------------

    /** Job 31: a weight from the record tab's ruler and one from the statistics card's wheels, each a row. */
    @Test
    public void logWeightFromRecordTabAndStatistics() {
        DietPlanMainActivity main = mainAt(R.id.id_7f090485);
        DailyRecordWeightView card = find(main.dailyRecordFragment.getView(), DailyRecordWeightView.class);
        tap(card.actionLayout);
        WaterGoalWheelPopupView ruler = popup(main, WaterGoalWheelPopupView.class);
        idleFor(300);
        assertEquals("60", text(ruler, R.id.tv_value));
        RecyclerView ticks = ruler.findViewById(R.id.wheel_rv);
        int tick = ticks.getChildAt(0).getWidth();
        ticks.scrollBy(25 * tick, 0);
        idle();
        assertEquals("62.5", text(ruler, R.id.tv_value));
        tap(ruler.findViewById(R.id.tv_enter));
        waitFor(() -> weights().size() == 1, 5000);
        assertEquals(62.5f, weights().get(0), 0.001f);
        waitFor(() -> "62.5kg".equals(card.weightText.getText().toString()), 5000);
        assertEquals("已记录", card.actionText.getText().toString());

        click(main, R.id.id_7f09013a);
        idleFor(500);
        tap(main.statisticDataFragment.weightDataView.addLayout);
        WeightAddPopupView wheels = popup(main, WeightAddPopupView.class);
        wheels.getWeightIntView().setCurrentItem(58 - 30);
        wheels.getWeightFloatView().setCurrentItem(3);
        tap(wheels.findViewById(R.id.ok_tv));
        waitFor(() -> weights().size() == 2, 5000);
        assertEquals(58.3f, weights().get(1), 0.001f);
    }

    // ---- job 32 ---------------------------------------------------------------------------

    /** Job 32: the weight record list: change one, delete one from its popup and one from its row. */
    @Test
    public void weightRecordsEditAndDelete() {
        addWeight(-2, 0, 70.0f);
        addWeight(-1, 0, 69.0f);
        addWeight(0, 1000, 68.5f);
        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        tap(main.statisticDataFragment.weightDataView.recordLayout);
        DietPlanWeightRecordActivity records = (DietPlanWeightRecordActivity) startNext();
        waitFor(() -> records.getAdapter().getData().size() == 3, 5000);
        // Newest first, each with its change from the one before.
        View newest = cell(records.recyclerView, 0);
        assertEquals("68.5kg", text(newest, R.id.tv_weight));
        assertEquals("-0.5kg", text(newest, R.id.tv_diff_weight));
        assertEquals(View.GONE, records.tvEmpty.getVisibility());

        tap(newest);
        WeightModifyRecordPopupView change = popup(records, WeightModifyRecordPopupView.class);
        ((WheelView) change.findViewById(R.id.intWheel)).setCurrentItem(change.getWeightInt().indexOf("67"));
        ((WheelView) change.findViewById(R.id.pointWheel)).setCurrentItem(2);
        tap(change.findViewById(R.id.okTv));
        waitFor(() -> weights().equals(Arrays.asList(70.0f, 69.0f, 67.2f)), 5000);
        waitFor(() -> "67.2kg".equals(text(cell(records.recyclerView, 0), R.id.tv_weight)), 5000);

        tap(cell(records.recyclerView, 1));
        WeightModifyRecordPopupView remove = popup(records, WeightModifyRecordPopupView.class);
        tap(remove.findViewById(R.id.deleteTv));
        waitFor(() -> weights().equals(Arrays.asList(70.0f, 67.2f)), 5000);

        waitFor(() -> records.getAdapter().getData().size() == 2, 5000);
        tap(cell(records.recyclerView, 1).findViewById(R.id.fl_del));
        waitFor(() -> weights().equals(Arrays.asList(67.2f)), 5000);
        waitFor(() -> records.getAdapter().getData().size() == 1, 5000);
        tap(cell(records.recyclerView, 0).findViewById(R.id.fl_del));
        waitFor(() -> records.tvEmpty.getVisibility() == View.VISIBLE, 5000);
        assertTrue(weights().isEmpty());
    }

    // ---- job 33 ---------------------------------------------------------------------------

    /** Job 33: the weight page's chart by day (latest of each day), week and month (averages); adding a weight there. */
    @Test
    public void weightTrendChartsAndAdd() {
        addWeight(-40, 0, 72.0f);
        addWeight(0, 2000, 69.5f);
        addWeight(0, 1000, 69.0f);
        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        BodyWeightFragment page = child(main.statisticDataFragment, R.id.statistic_weight_fragment, BodyWeightFragment.class);

        waitFor(() -> ys(page.chart).equals(Arrays.asList(72.0f, 69.0f)), 5000);
        assertEquals(40f, xSpan(page.chart), 0f);
        page.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(Arrays.asList(72.0f, 69.25f), ys(page.chart));
        assertTrue(xSpan(page.chart) < 10);
        page.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(Arrays.asList(72.0f, 69.25f), ys(page.chart));
        assertTrue(xSpan(page.chart) <= 2);
        page.tabLayout.getTabAt(0).select();
        idle();
        assertEquals(40f, xSpan(page.chart), 0f);

        tap(page.getView().findViewById(R.id.ivWeightSet));
        WeightAddPopupView wheels = popup(main, WeightAddPopupView.class);
        wheels.getWeightIntView().setCurrentItem(68 - 30);
        wheels.getWeightFloatView().setCurrentItem(0);
        tap(wheels.findViewById(R.id.ok_tv));
        waitFor(() -> weights().size() == 4, 5000);
        assertEquals(68.0f, weights().get(3), 0.001f);
        waitFor(() -> ys(page.chart).equals(Arrays.asList(72.0f, 68.0f)), 5000);
    }

    /** Job 33: the BMI popup's height editor refuses 99 cm and stays open for a corrected value. */
    @Test
    public void bmiHeightRefusesOutOfRange() {
        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        BodyWeightFragment page = child(main.statisticDataFragment, R.id.statistic_weight_fragment, BodyWeightFragment.class);
        tap(page.getView().findViewById(R.id.rightLL));
        BodyTiZhiPopupView bmi = popup(main, BodyTiZhiPopupView.class);
        tap(bmi.findViewById(R.id.tv_height));
        HeightEditPopupView height = popup(main, HeightEditPopupView.class);
        EditText field = height.findViewById(R.id.et_content);
        field.setText("99");
        tap(height.findViewById(R.id.btn_add));
        assertNotNull(height.getParent());
        field.setText("170");
        tap(height.findViewById(R.id.btn_add));
        assertNull(height.getParent());
        assertEquals("170cm", text(bmi, R.id.tv_height));
        tap(bmi.findViewById(R.id.btn_add));
        assertEquals(170, prefs().getInt("body_height", 0));
    }

    // ---- job 34 ---------------------------------------------------------------------------

    /** Job 34: the My tab's initial and goal weight, the weekly goal and the unit. */
    @Test
    public void profileWeightsWeeklyGoalAndUnit() {
        DietPlanMainActivity main = mainAt(R.id.id_7f0903ab);
        View my = main.myCenterFragment.getView();

        tap(my.findViewById(R.id.layout_init_weight));
        WeightEditPopupView init = popup(main, WeightEditPopupView.class);
        ((EditText) init.findViewById(R.id.weightEt)).setText("72.5");
        tap(init.findViewById(R.id.okTv));
        assertEquals(72.5f, prefs().getFloat("init_weight", 0), 0f);
        assertEquals("72.5kg", text(my, R.id.tv_init_weight));

        WeightWeekGoalPopupView weekly = popup(main, WeightWeekGoalPopupView.class);
        idleFor(1500);
        OnboardingJobsTest.settle(weekly.progressLayout); // the opening move to 0.8 kg a week
        OnboardingJobsTest.drag(weekly.progressLayout, R.id.week_goal_rate_handle, 1f);
        assertEquals("-1.5kg/周", text(weekly, R.id.id_7f090328));
        tap(weekly.findViewById(R.id.id_7f0903e1));
        assertEquals(1.5f, prefs().getFloat("loss_weight", -1), 0.001f);
        assertTrue(text(my, R.id.tv_info).startsWith("-"));
        assertTrue(text(my, R.id.tv_info).endsWith("/周"));
        // After a weight edit, Save turns into 完成, which closes the popup.
        OnboardingJobsTest.settle(weekly.confirmLayout);
        assertEquals("完成", text(weekly, R.id.id_7f0903e1));
        tap(weekly.findViewById(R.id.id_7f0903e1));
        assertNull(weekly.getParent());

        tap(my.findViewById(R.id.layout_goal_weight));
        WeightEditPopupView goal = popup(main, WeightEditPopupView.class);
        ((EditText) goal.findViewById(R.id.weightEt)).setText("65");
        tap(goal.findViewById(R.id.okTv));
        assertEquals(65f, prefs().getFloat("goal_weight", 0), 0f);
        assertEquals("65.0kg", text(my, R.id.tv_goal_weight));

        tap(my.findViewById(R.id.layout_weight_unit));
        WeightUnitPopupView unit = popup(main, WeightUnitPopupView.class);
        tap(unit.findViewById(R.id.id_7f0902eb));
        tap(unit.findViewById(R.id.id_7f0903e1));
        assertEquals(1, prefs().getInt("weight_kg_jin", 0));
        idle();
        assertEquals("145.0斤", text(my, R.id.tv_init_weight));
        assertEquals("130.0斤", text(my, R.id.tv_goal_weight));
    }

    /** Job 34 rules: a goal not below the initial weight, and weights outside 30–150 kg, are refused. */
    @Test
    public void profileWeightsRefuseBadValues() {
        DietPlanMainActivity main = mainAt(R.id.id_7f0903ab);
        View my = main.myCenterFragment.getView();

        tap(my.findViewById(R.id.layout_goal_weight));
        WeightEditPopupView goal = popup(main, WeightEditPopupView.class);
        ((EditText) goal.findViewById(R.id.weightEt)).setText("65");
        tap(goal.findViewById(R.id.okTv));
        assertTrue(!prefs().contains("goal_weight"));

        tap(my.findViewById(R.id.layout_init_weight));
        WeightEditPopupView init = popup(main, WeightEditPopupView.class);
        EditText field = init.findViewById(R.id.weightEt);
        field.setText("29.9");
        tap(init.findViewById(R.id.okTv));
        field.setText("150.1");
        tap(init.findViewById(R.id.okTv));
        field.setText(".");
        tap(init.findViewById(R.id.okTv));
        assertNotNull(init.getParent());
        assertTrue(!prefs().contains("init_weight"));
        field.setText("70");
        tap(init.findViewById(R.id.okTv));
        assertEquals(70f, prefs().getFloat("init_weight", 0), 0f);
    }
}
