package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.BodyStates;

import com.contrarywind.view.WheelView;
import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.state.BodyFastingStateActivity;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.module.main.time.guide.FoodRecommendFragment;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.module.main.time.ui.DietPlanFastingDetailActivity;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import org.junit.Test;

/** Jobs 13–19: the fasting timer tab and what hangs off it. */
public class TimerJobsTest extends PlanFlow {

    /** Main with the free (count-up) plan 28 started by "eat now": the timer tab, eating. */
    static DietPlanMainActivity freePlanEating() {
        DietPlanMainActivity main = mainScreen();
        startPlan(main, false, R.id.custom_plan_list, 0, R.id.plan_eat_now);
        assertEquals("28", storedPlan().getId());
        assertEquals(11, prefs().getInt("timer_state", 0));
        assertTrue(main.fastingPlanTimerFragment.isVisible());
        settle(main);
        return main;
    }

    static DietPlanMainActivity weekPlan() {
        DietPlanMainActivity main = mainScreen();
        startPlan(main, true, R.id.week_plan_list, 2, R.id.tv_start);
        assertTrue(main.fastingPlanTimerFragment.isVisible());
        return main;
    }

    /**
     * Between two taps: the clocks move on and the timer has caught up with the newest record
     * (its database observer runs on Room's own thread).
     */
    static void settle(DietPlanMainActivity main) {
        pause();
        FastingPlanTimerFragment timer = main.fastingPlanTimerFragment;
        waitFor(() -> {
            DietPlanRecordDietPlanTable shown = timer.currentRecord;
            DietPlanRecordDietPlanTable stored = newestRecord();
            return stored == null ? shown == null
                    : shown != null && shown.toString().equals(stored.toString());
        }, 5000);
    }

    /** Hours of the plan's fasting and eating spans together. */
    static float hours(PlanUsingData plan) {
        float sum = 0;
        for (com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean span : plan.getWeekTimeList()) {
            sum += span.getHour();
        }
        return sum;
    }

    @Test
    public void job13_startAndEndFast() {
        DietPlanMainActivity main = freePlanEating();
        // count-up plan: the compact start label, the toggle
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_progress_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.timer_week_layout).getVisibility());
        assertEquals("开始断食", text(main, R.id.timer_toggle));

        long before = System.currentTimeMillis();
        click(main, R.id.timer_toggle);
        assertEquals(1, prefs().getInt("timer_state", 0));
        long fastStart = prefs().getLong("start_fasting_millis", 0);
        assertTrue(fastStart >= before);
        assertEquals(fastStart, newestRecord().getEndEatTime());
        assertEquals("结束断食", text(main, R.id.timer_toggle));
        assertEquals("断食已持续", text(main, R.id.timer_state_text));
        // the timer ticks each second
        waitFor(() -> !"00:00:00".equals(text(main, R.id.timer_time_text)), 5000);

        settle(main);
        click(main, R.id.timer_toggle);
        assertEquals(11, prefs().getInt("timer_state", 0));
        long eatStart = prefs().getLong("start_eat_millis", 0);
        assertTrue(eatStart > fastStart);
        DietPlanRecordDietPlanTable fast = newestRecord();
        assertEquals(fastStart, fast.getStartEatTime());
        assertEquals(eatStart, fast.getEndEatTime());
        assertEquals(2, records().size());
        assertEquals("用餐已持续", text(main, R.id.timer_state_text));
        assertEquals("开始断食", text(main, R.id.timer_toggle));
        // a fast under 2 h opens no detail
        idleFor(600);
        assertNull(nextStarted());
    }

    /** A fast moved back a day and then ended opens its detail; mood and weight are saved. */
    @Test
    public void job14_fastingDetailSaved() {
        prefs().edit().putFloat("init_weight", 70f).putFloat("goal_weight", 60.5f).commit();
        DietPlanMainActivity main = freePlanEating();
        click(main, R.id.timer_toggle);
        // the start of the fast, moved to yesterday in the time picker
        click(main, R.id.tv_progress_info);
        WheelView days = popup(main).findViewById(R.id.wheel_day);
        days.setCurrentItem(1);
        clickInPopup(main, R.id.iv_confirm);
        long fastStart = prefs().getLong("start_fasting_millis", 0);
        assertTrue(System.currentTimeMillis() - fastStart > 23 * 3600_000L);

        settle(main);
        click(main, R.id.timer_toggle);
        assertNull(nextStarted());
        idleFor(500);
        Activity detail = startNext();
        assertTrue(detail instanceof DietPlanFastingDetailActivity);
        String id = detail.getIntent().getStringExtra("id");
        assertTrue(detail.getIntent().getLongExtra("fastingDuration", 0) > 23 * 3600_000L);
        // the weight bar counts hundredths of the 9.5 kg from start to goal
        assertEquals(950, ((ProgressBar) detail.findViewById(R.id.pb_weight)).getMax());

        clickItem(detail.findViewById(R.id.hrv_feel), 4);
        // the save button writes the mood and keeps the screen open
        click(detail, R.id.tv_save);
        until(() -> DietPlanDB.getInstance().getDietPlanRecordDao().findById(id).getFeelState() == 4);
        assertFalse(detail.isFinishing());
        click(detail, R.id.tv_scroll_5);
        ((WheelView) popup(detail).findViewById(R.id.weight_int_view)).setCurrentItem(72 - 30);
        ((WheelView) popup(detail).findViewById(R.id.weight_float_view)).setCurrentItem(5);
        clickInPopup(detail, R.id.ok_tv);
        click(detail, R.id.tv_sure);

        assertTrue(detail.isFinishing());
        DietPlanRecordDietPlanTable row = DietPlanDB.getInstance().getDietPlanRecordDao().findById(id);
        assertEquals(4, row.getFeelState());
        assertEquals(fastStart, row.getStartEatTime());
        try (Cursor c = DietPlanDB.getInstance().query("SELECT weight FROM table_dp_record_weight", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(72.5f, c.getFloat(0), 0.001f);
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void job15_bodyStagesOfTheFast() {
        DietPlanMainActivity main = freePlanEating();
        click(main, R.id.timer_toggle);
        click(main, R.id.timer_body_state);
        Activity stages = startNext();
        assertTrue(stages instanceof BodyFastingStateActivity);
        assertEquals(0, stages.getIntent().getIntExtra("position", -1));
        assertEquals(BodyStates.states.get(0).getTitle(), text(stages, R.id.txt_name));
        assertEquals("0-4小时", text(stages, R.id.txt_range));

        clickItem(stages.findViewById(R.id.recycler_view), 3);
        assertEquals(BodyStates.states.get(3).getTitle(), text(stages, R.id.txt_name));
        assertEquals(BodyStates.states.get(3).getDes(), text(stages, R.id.txt_des));
    }

    @Test
    public void job16_restDayOfWeekPlan() {
        DietPlanMainActivity main = weekPlan();
        assertEquals(View.VISIBLE, main.findViewById(R.id.timer_week_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.timer_toggle).getVisibility());
        assertEquals("休息一天", text(main, R.id.cltv_title_rest_day));

        click(main, R.id.cltv_title_rest_day);
        ((WheelView) popup(main).findViewById(R.id.wheel_view)).setCurrentItem(2);
        clickInPopup(main, R.id.confirm);
        PlanUsingData plan = storedPlan();
        assertEquals(8, plan.getWeekList().size());
        assertEquals(1, plan.getWeekList().get(2).getType());
        assertEquals(0, plan.getWeekList().get(1).getType());
        assertEquals(8 * 24f, hours(plan), 0.01f);
        assertEquals("停止休息", text(main, R.id.cltv_title_rest_day));

        click(main, R.id.cltv_title_rest_day);
        plan = storedPlan();
        assertEquals(7, plan.getWeekList().size());
        for (int i = 0; i < 7; i++) assertEquals(0, plan.getWeekList().get(i).getType());
        assertEquals(7 * 24f, hours(plan), 0.01f);
        assertEquals("休息一天", text(main, R.id.cltv_title_rest_day));
    }

    @Test
    public void job17_knowledgeTipOpensWebPage() {
        DietPlanMainActivity main = freePlanEating();
        View knowledge = main.fastingPlanTimerFragment.requireView().findViewById(R.id.knowledge_view);
        clickItem(knowledge.findViewById(R.id.recycler_view), 1);
        Activity web = startNext();
        assertTrue(web instanceof CysStackHostActivity);
        CysWebViewFragment page = null;
        for (Fragment f : ((FragmentActivity) web).getSupportFragmentManager().getFragments()) {
            if (f instanceof CysWebViewFragment) page = (CysWebViewFragment) f;
        }
        assertNotNull("no web page shown", page);
        Bundle args = page.getArguments();
        assertEquals("http://img.dietplan.example/recipe/iscc/h5/html/knowledge/2.html", args.getString("URL"));
        assertEquals("减肥方法那么多，为什么要用轻断食？", args.getString("Title"));
    }

    @Test
    public void job18_mealSuggestionsOfThePlanDay() {
        DietPlanMainActivity main = freePlanEating();
        FastingPlanTimerFragment timer = main.fastingPlanTimerFragment;
        Fragment child = timer.getChildFragmentManager().findFragmentById(R.id.timer_food_recommend);
        assertTrue(child instanceof FoodRecommendFragment);
        FoodRecommendFragment food = (FoodRecommendFragment) child;
        LinearLayout tabs = main.findViewById(R.id.ll_recipe_list);
        assertEquals(3, tabs.getChildCount());
        assertEquals(2, food.getAdapter().getData().size());
        assertEquals("计划摄入580千卡", text(main, R.id.tv_total_plan_heat));

        tabs.getChildAt(1).performClick(); // lunch
        idle();
        assertEquals("鸡肉沙拉", food.getAdapter().getData().get(0).getName());
        assertEquals("计划摄入900千卡", text(main, R.id.tv_total_plan_heat));

        click(main, R.id.tv_see_more);
        assertTrue(events.contains("see_more_food"));
        assertTrue(main.recipeFoodFragment.isVisible());
    }

    @Test
    public void job19_endPlan() {
        DietPlanMainActivity main = freePlanEating();
        click(main, R.id.timer_toggle);
        settle(main);
        long before = System.currentTimeMillis();
        click(main, R.id.timer_end_plan);
        clickInPopup(main, R.id.confirm);

        assertTrue(newestRecord().getEndEatTime() >= before);
        assertNull(storedPlan());
        assertEquals(PlanTimerState.IDLE, PlanTimerManager.getInstance().getHelper().getState());
        assertTrue(events.contains("end_plan"));
        assertTrue(main.dietPlanListFragment.isVisible());
        assertFalse(main.fastingPlanTimerFragment.isVisible());
        assertEquals(View.VISIBLE, main.dietPlanTabLayout.getVisibility());
        assertEquals(View.GONE, main.fastingTabLayout.getVisibility());
    }
}
