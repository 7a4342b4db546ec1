package com.ralredex.dietplan;

import static com.ralredex.dietplan.WaterWeightJobsTest.addWater;
import static com.ralredex.dietplan.WaterWeightJobsTest.addWeight;
import static com.ralredex.dietplan.WaterWeightJobsTest.child;
import static com.ralredex.dietplan.WaterWeightJobsTest.db;
import static com.ralredex.dietplan.WaterWeightJobsTest.mainAt;
import static com.ralredex.dietplan.WaterWeightJobsTest.popup;
import static com.ralredex.dietplan.WaterWeightJobsTest.tap;
import static com.ralredex.dietplan.WaterWeightJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.data.DietPlanDataStatisticFragment;
import com.ralredex.dietplan.module.main.data.DietPlanRecordHistoryActivity;
import com.ralredex.dietplan.module.main.month.MainDataFragment;
import com.ralredex.dietplan.module.main.month.MonthItemView;
import com.ralredex.dietplan.module.main.month.dialog.AddEatDialog;
import com.ralredex.dietplan.module.main.month.dialog.AddEatTimeDialog;
import com.ralredex.dietplan.module.main.statistic.StatisticDataFragment;
import com.ralredex.dietplan.module.main.statistic.StatisticFastingChartDataView;
import com.ralredex.dietplan.repository.bean.data.FastingBarEntry;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.widget.calendar.BaseMonthView;
import com.ralredex.dietplan.widget.calendar.BaseView;
import com.ralredex.dietplan.widget.calendar.Calendar;
import com.ralredex.dietplan.widget.calendar.MonthViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import util.kit.GsonUtils;

/** Jobs 35, 36: the statistics overview and the month calendar of eating windows. */
public class StatisticsJobsTest extends AppFlow {

    private static final long HOUR = 3600_000L;

    /** Timers (the splash wait) run on the main looper's clock, so idleFor moves them on. */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    static void addFast(String id, int type, long start, long end) {
        DietPlanRecordDietPlanTable row = new DietPlanRecordDietPlanTable();
        row.setRecordId(id);
        row.setType(type);
        row.setStartEatTime(start);
        row.setEndEatTime(end);
        db().getDietPlanRecordDao().insert(row);
    }

    /** Job 35: the overview cards show the fasts, BMI, weight and water recorded; the chart opens the history list. */
    @Test
    public void overviewCardsAndHistory() {
        long now = System.currentTimeMillis();
        addFast("a", 1, now - 3 * 24 * HOUR, now - 3 * 24 * HOUR + 16 * HOUR);
        addFast("b", 1, now - 2 * 24 * HOUR, now - 2 * 24 * HOUR + 18 * HOUR);
        addFast("c", 0, now - 24 * HOUR, now - 24 * HOUR + 8 * HOUR);
        addWeight(0, 1000, 69.0f);
        addWater(0, 600);

        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        StatisticDataFragment stats = main.statisticDataFragment;
        waitFor(() -> "2".equals(stats.dataView.fastingCountView.getText().toString()), 5000);
        assertEquals("34", stats.dataView.fastingDurationView.getText().toString());
        waitFor(() -> "27.0".equals(text(stats.bmiDataView, R.id.txt_bmi_data)), 5000);
        assertEquals("69", stats.weightDataView.emojiAnchorText.getText().toString());
        assertEquals("69", stats.dataView.weightValueView.getText().toString());
        waitFor(() -> "600ml".equals(stats.waterDataView.averageText.getText().toString()), 5000);
        // The fasting chart spreads the two fasts (not the eating window) over its days.
        long charted = 0;
        for (FastingBarEntry bar : StatisticFastingChartDataView.fastingEntries) charted += bar.duration;
        assertEquals(34 * HOUR, charted);
        // The record card shows the latest record, the 8 h eating window, in hours.
        View card = child(stats, R.id.statistic_fasting_fragment, DietPlanDataStatisticFragment.class).requireView();
        waitFor(() -> card.findViewById(R.id.eatingTotal).getVisibility() == View.VISIBLE, 5000);
        assertEquals("8", text(card, R.id.eatingDuration));
        assertEquals(View.VISIBLE, card.findViewById(R.id.durationH).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.durationMinute).getVisibility());

        tap(stats.fastingChartView.findViewById(R.id.date_layout_chart));
        DietPlanRecordHistoryActivity history = (DietPlanRecordHistoryActivity) startNext();
        waitFor(() -> history.getAdapter().getData().size() == 3, 5000);
        RecyclerView list = history.findViewById(R.id.rv_record);
        assertNotNull(list.getAdapter());
    }

    // ---- job 36 ---------------------------------------------------------------------------

    static MonthItemView monthView(DietPlanMainActivity main) {
        MainDataFragment page = child(main.statisticDataFragment, R.id.statistic_month_fragment, MainDataFragment.class);
        waitFor(() -> page.monthItemProvider != null && page.monthItemProvider.monthItemView != null, 5000);
        return page.monthItemProvider.monthItemView;
    }

    /** Taps the day's cell on the month page shown. */
    @SuppressWarnings("unchecked")
    static void tapDay(MonthItemView view, java.util.Calendar day) throws Exception {
        MonthViewPager pager = view.calendarView.monthPager;
        BaseMonthView page = (BaseMonthView) pager.findViewWithTag(pager.getCurrentItem());
        assertNotNull("no month page", page);
        Field itemsField = BaseView.class.getDeclaredField("items");
        itemsField.setAccessible(true);
        List<Calendar> items = (List<Calendar>) itemsField.get(page);
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            Calendar c = items.get(i);
            if (c.getYear() == day.get(java.util.Calendar.YEAR) && c.getMonth() == day.get(java.util.Calendar.MONTH) + 1
                    && c.getDay() == day.get(java.util.Calendar.DAY_OF_MONTH)) {
                index = i;
            }
        }
        assertTrue("day not on the page", index >= 0);
        assertTrue("page not laid out", page.getWidth() > 0 && page.getHeight() > 0);
        float cellW = (page.getWidth() - page.getPaddingLeft() - page.getPaddingRight()) / 7f;
        float cellH = page.getHeight() / (float) (items.size() / 7);
        float x = page.getPaddingLeft() + (index % 7 + 0.5f) * cellW;
        float y = (index / 7 + 0.5f) * cellH;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(200);
    }

    /** Taps yesterday, paging back first when yesterday lies in the month before. */
    static java.util.Calendar tapYesterday(MonthItemView view) throws Exception {
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DATE, -1);
        if (yesterday.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            tap(view.findViewById(R.id.monthLast));
            idleFor(500);
        }
        tapDay(view, yesterday);
        return yesterday;
    }

    static void usePlan() {
        PlanUsingData plan = new PlanUsingData("1", "16:8", 1, System.currentTimeMillis() - 2 * HOUR, 16f, 8f,
                "20:00", null, null, 0, new ArrayList<>());
        prefs().edit().putString("using_plan_data", GsonUtils.toJson(plan)).commit();
    }

    /** Job 36: the month calendar pages back and forth; a past day gets an eating window 10:00–20:00. */
    @Test
    public void monthCalendarAddsEatingWindow() throws Exception {
        usePlan();
        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        MonthItemView month = monthView(main);
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.MONTH, -1);
        String thisMonth = now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月";
        String lastMonth = before.get(java.util.Calendar.YEAR) + "年" + (before.get(java.util.Calendar.MONTH) + 1) + "月";
        assertEquals(thisMonth, month.yearMonthTitle.getText().toString());
        tap(month.findViewById(R.id.monthLast));
        idleFor(500);
        assertEquals(lastMonth, month.yearMonthTitle.getText().toString());
        tap(month.findViewById(R.id.monthNext));
        idleFor(500);
        assertEquals(thisMonth, month.yearMonthTitle.getText().toString());
        // No paging past the current month.
        tap(month.findViewById(R.id.monthNext));
        idleFor(500);
        assertEquals(thisMonth, month.yearMonthTitle.getText().toString());

        java.util.Calendar yesterday = tapYesterday(month);
        AddEatDialog add = popup(main, AddEatDialog.class);
        assertTrue(text(add, R.id.title).startsWith("添加一个饮食窗口期"));
        tap(add.findViewById(R.id.id_7f0900b0));
        AddEatTimeDialog times = popup(main, AddEatTimeDialog.class);
        // a stored window of 08:00–12:00 that the new one overlaps is replaced
        java.util.Calendar eight = (java.util.Calendar) yesterday.clone();
        eight.set(java.util.Calendar.HOUR_OF_DAY, 8);
        addFast("overlapped", 0, eight.getTimeInMillis(), eight.getTimeInMillis() + 4 * HOUR);
        tap(times.findViewById(R.id.id_7f0903dd));

        waitFor(() -> db().getDietPlanRecordDao().findAll().size() == 1
                && !"overlapped".equals(db().getDietPlanRecordDao().findAll().get(0).getRecordId()), 5000);
        DietPlanRecordDietPlanTable row = db().getDietPlanRecordDao().findAll().get(0);
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.setTimeInMillis(row.getStartEatTime());
        assertEquals(yesterday.get(java.util.Calendar.DAY_OF_YEAR), start.get(java.util.Calendar.DAY_OF_YEAR));
        assertEquals(10, start.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(10 * HOUR, row.getEndEatTime() - row.getStartEatTime());

        // The calendar marks the day with the window's hours.
        waitFor(() -> MonthItemView.records != null && MonthItemView.records.size() == 1, 5000);
        String key = android.text.format.DateFormat.format("yyyyMMdd", yesterday.getTime()).toString();
        assertEquals(10 * HOUR, MonthItemView.markedDates.get(key).elapsedMillis);

        // Each day's ring sits in a square of the cell's width.
        MonthViewPager pager = month.calendarView.monthPager;
        BaseMonthView page = (BaseMonthView) pager.findViewWithTag(pager.getCurrentItem());
        List<RectF> rings = new ArrayList<>();
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                rings.add(new RectF(oval));
            }
        });
        assertTrue(rings.size() >= 28);
        for (RectF ring : rings) assertEquals(ring.width(), ring.height(), 0.01f);
    }

    /** Job 36 rule: without a plan in use the add dialog refuses and writes nothing. */
    @Test
    public void monthCalendarNeedsPlanInUse() throws Exception {
        DietPlanMainActivity main = mainAt(R.id.id_7f09013a);
        MonthItemView month = monthView(main);
        java.util.Calendar yesterday = tapYesterday(month);
        AddEatDialog add = popup(main, AddEatDialog.class);
        tap(add.findViewById(R.id.id_7f0900b0));
        assertEquals("请先开始一个断食计划", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getWindow().getDecorView(), add.getParent());
        assertTrue(db().getDietPlanRecordDao().findAll().isEmpty());
    }
}
