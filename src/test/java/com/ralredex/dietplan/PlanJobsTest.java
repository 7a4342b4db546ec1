package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.time.ui.EditFastingWeekTimeActivity;
import com.ralredex.dietplan.module.plan.DayDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.MyDietPlanPlanActivity;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;
import com.ralredex.dietplan.module.plan.v2.DietPlanCustomListView;
import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;
import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;
import com.ralredex.dietplan.widget.view.FastingSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import util.kit.GsonUtils;

/** Jobs 8–12: browse, view and start day and week plans, the custom week, the exclusive plan. */
public class PlanJobsTest extends PlanFlow {

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(item instanceof DayPlanListItemBean ? ((DayPlanListItemBean) item).getId()
                    : ((WeekPlanListItemBean) item).getId());
        }
        return ids;
    }

    static List<String> range(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) ids.add(String.valueOf(i));
        return ids;
    }

    @Test
    public void job8_browseDayAndWeekPlans() {
        DietPlanMainActivity main = mainScreen();
        assertTrue(main.dietPlanListFragment.isVisible());

        RecyclerView dayList = main.findViewById(R.id.day_plan_list);
        assertEquals(range(13, 18), ids(dayList));
        DietPlanCustomListView custom = main.findViewById(R.id.custom_plan_list);
        assertEquals(range(28, 30), ids(custom.recyclerView));

        click(main, R.id.tab_week_plan);
        RecyclerView weekList = main.findViewById(R.id.week_plan_list);
        assertEquals(View.VISIBLE, weekList.getVisibility());
        assertEquals(View.GONE, dayList.getVisibility());
        assertEquals(range(22, 27), ids(weekList));
        DietPlanCustomListView popular = main.findViewById(R.id.xq_plan_list);
        assertEquals(range(19, 21), ids(popular.recyclerView));

        clickItem(weekList, 1);
        Intent week = nextStarted();
        assertEquals(WeekDietPlanDetailActivity.class.getName(), week.getComponent().getClassName());
        assertEquals("23", week.getStringExtra("id"));

        click(main, R.id.tab_day_plan);
        clickItem(dayList, 2);
        Intent day = nextStarted();
        assertEquals(DayDietPlanDetailActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("15", day.getStringExtra("id"));
    }

    @Test
    public void job9_startDayPlan() {
        DietPlanMainActivity main = mainScreen();
        long before = System.currentTimeMillis();
        Activity detail = startPlan(main, false, R.id.day_plan_list, 2, R.id.plan_start_tv);
        assertTrue(detail instanceof DayDietPlanDetailActivity);

        PlanUsingData plan = storedPlan();
        assertEquals("15", plan.getId());
        assertEquals(16f, plan.getFastingDuration(), 0f);
        assertEquals("12:00", plan.getStartHHmmStr());
        assertTrue(prefs().getBoolean("has_choose_plan", false));
        // 16:8 from 12:00: eating from 12:00 to 20:00, fasting otherwise.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean eating = hour >= 12 && hour < 20;
        assertEquals(eating ? 11 : 1, prefs().getInt("timer_state", 0));
        assertTrue(prefs().getLong(eating ? "start_eat_millis" : "start_fasting_millis", 0) > 0);
        assertTrue(prefs().getLong("start_plan_millis", 0) >= before);
        List<DietPlanRecordDietPlanTable> rows = records();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getStartEatTime() >= before);
        assertEquals(eating ? 0 : 1, rows.get(0).getType());
        assertTrue(events.contains("start_plan"));
        // main turns to the timer tab
        assertTrue(main.fastingPlanTimerFragment.isVisible());
        assertFalse(main.dietPlanListFragment.isVisible());
    }

    @Test
    public void job10_startWeekPlan() {
        DietPlanMainActivity main = mainScreen();
        click(main, R.id.tab_week_plan);
        clickItem(main.findViewById(R.id.week_plan_list), 2);
        Activity detail = startNext();
        assertEquals(2, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount());
        long before = System.currentTimeMillis();
        click(detail, R.id.tv_start);
        assertTrue(detail.isFinishing());

        PlanUsingData plan = storedPlan();
        assertEquals("24", plan.getId());
        assertEquals(-1, plan.getType());
        assertEquals(7, plan.getWeekList().size());
        // the first tab (skip breakfast) eats 12:00–20:00
        assertEquals(12f, plan.getWeekList().get(0).getStart(), 0f);
        assertEquals(20f, plan.getWeekList().get(0).getEnd(), 0f);
        // the week as alternating fasting / eating spans: fast until 12:00, eat 8 h, ...
        assertTrue(plan.getWeekTimeList().get(0).isFasting());
        assertEquals(12f, plan.getWeekTimeList().get(0).getHour(), 0f);
        assertEquals(7 * 24f, TimerJobsTest.hours(plan), 0.01f);
        assertTrue(prefs().getBoolean("has_choose_plan", false));
        List<DietPlanRecordDietPlanTable> rows = records();
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getType());
        assertTrue(rows.get(0).getStartEatTime() >= before);
        assertEquals(7, rows.get(0).getWeekList().size());
        assertTrue(events.contains("start_plan"));
        assertFalse(prefs().contains("reach_goal_number"));
    }

    @Test
    public void job11_customWeekSavedAndStarted() {
        DietPlanMainActivity main = mainScreen();
        startPlan(main, true, R.id.week_plan_list, 2, R.id.tv_start);

        // timer tab: edit the week times
        click(main, R.id.timer_edit_week);
        Activity edit = startNext();
        assertTrue(edit instanceof EditFastingWeekTimeActivity);
        RecyclerView rows = edit.findViewById(R.id.recycler_fasting_week_time);
        assertEquals(7, rows.getAdapter().getItemCount());
        clickItem(rows, 0); // lays the rows out
        FastingSeekBar bar = find(rows.findViewHolderForAdapterPosition(0).itemView, FastingSeekBar.class);
        dragLeftThumb(bar, 10 * 60); // eating starts at 10:00 in place of 12:00

        click(edit, R.id.tv_confirm);
        clickInPopup(edit, R.id.cancel_btn);
        assertTrue(edit.isFinishing());
        PlanUsingData mine = GsonUtils.fromJson(prefs().getString("my_week_plan", null), PlanUsingData.class);
        assertEquals("1103", mine.getId());
        assertEquals(10f, mine.getWeekList().get(0).getStart(), 0f);
        assertEquals(20f, mine.getWeekList().get(0).getEnd(), 0f);
        assertEquals(10f, storedPlan().getWeekList().get(0).getStart(), 0f);

        // end the plan, then start my week plan from the plan list
        click(main, R.id.timer_end_plan);
        clickInPopup(main, R.id.confirm);
        assertNull(storedPlan());
        click(main, R.id.my_collect_plan);
        Activity my = startNext();
        assertTrue(my instanceof MyDietPlanPlanActivity);
        events.clear();
        long before = System.currentTimeMillis();
        click(my, R.id.plan_start_layout);
        assertTrue(my.isFinishing());
        assertEquals("1103", storedPlan().getId());
        assertEquals(10f, storedPlan().getWeekList().get(0).getStart(), 0f);
        DietPlanRecordDietPlanTable row = newestRecord();
        assertTrue(row.getStartEatTime() >= before);
        assertEquals(7, row.getWeekList().size());
        assertTrue(events.contains("start_plan"));
    }

    @Test
    public void job12_exclusivePlans() {
        prefs().edit().putInt("zuan_shu_ji_hua", 2).putFloat("init_weight", 72f)
                .putFloat("goal_weight", 60f).commit();
        DietPlanMainActivity main = mainScreen();
        main.myTabLayout.performClick();
        idle();
        click(main, R.id.layout_exclusive);
        Activity exclusive = startNext();
        assertTrue(exclusive instanceof DietPlanExclusiveActivity);

        click(exclusive, R.id.exclusive_day_plan);
        Intent day = nextStarted();
        assertEquals(DayDietPlanDetailActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("16", day.getStringExtra("id"));
        assertTrue(day.getBooleanExtra("isExclusive", false));

        click(exclusive, R.id.customize_text);
        assertEquals(IntroductionActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(exclusive, R.id.exclusive_week_plan);
        Activity week = startNext();
        assertTrue(week instanceof WeekDietPlanDetailActivity);
        assertEquals("25", ((WeekDietPlanDetailActivity) week).planId);
        int reached = prefs().getInt("reach_goal_number", 0);
        assertTrue(String.valueOf(reached), reached >= 3075 && reached <= 3078);
        click(week, R.id.tv_start);
        assertTrue(week.isFinishing());
        assertEquals("25", storedPlan().getId());
        assertEquals(1, records().size());
        assertTrue(exclusive.isFinishing());
    }

    /** The exclusive plan id follows the plan type and the weight to lose (job 12's table). */
    @Test
    public void job12_planIdRules() {
        DietPlanMainActivity main = mainScreen();
        main.myTabLayout.performClick();
        idle();
        click(main, R.id.layout_exclusive);
        Activity exclusive = startNext();
        // type, init, goal, day id, week id
        Object[][] table = {
                {1, 65f, 60f, "14", "23"}, {1, 66f, 60f, "15", "24"},
                {2, 65f, 60f, "15", "24"}, {2, 70f, 60f, "16", "25"},
                {3, 62f, 60f, "17", "26"}, {3, 80f, 60f, "18", "27"},
        };
        for (Object[] row : table) {
            prefs().edit().putInt("zuan_shu_ji_hua", (Integer) row[0])
                    .putFloat("init_weight", (Float) row[1]).putFloat("goal_weight", (Float) row[2]).commit();
            click(exclusive, R.id.exclusive_day_plan);
            assertEquals(row[3], nextStarted().getStringExtra("id"));
            click(exclusive, R.id.exclusive_week_plan);
            assertEquals(row[4], nextStarted().getStringExtra("id"));
        }
        // after the questionnaire, customizing again asks first
        prefs().edit().putBoolean("is_guide_complete", true).commit();
        click(exclusive, R.id.back);
        click(main, R.id.layout_exclusive);
        Activity again = startNext();
        click(again, R.id.customize_text);
        assertNull(nextStarted());
        clickInPopup(again, R.id.confirm);
        assertEquals(IntroductionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger on the bar's left thumb, moved to the given minute of the day. */
    static void dragLeftThumb(FastingSeekBar bar, int minute) {
        if (bar.getMeasuredWidth() == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 1000, 200);
        }
        float w = bar.getMeasuredWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getMeasuredHeight() - bar.getPaddingTop() - 1;
        float from = bar.getPaddingLeft() + bar.leftProgress * w / bar.totalMinutes;
        float to = bar.getPaddingLeft() + minute * w / bar.totalMinutes;
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }
}
