package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.module.guide.achieve.ExclusiveGuideActivity;
import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip2Activity;
import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip6Activity;
import com.ralredex.dietplan.module.guide.loading.DietPlanGenerateSuccessLoadingActivity;
import com.ralredex.dietplan.module.guide.notify.DietPlanNotificationActivity;
import com.ralredex.dietplan.module.guide.step.WeightFragment;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.settings.DietPlanExclusiveActivity;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3–6: the body questionnaire, the weekly loss rate, plan generation and its result, and the
 * notification and tip pages, each reached from the launcher through one of the questionnaire's
 * entries (plan tab card, My → weekly goal, the exclusive-plan page).
 */
public class OnboardingJobsTest extends AppFlow {

    /** Timers (the splash wait) run on the main looper's clock, so idleFor moves them on. */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** Job 3: plan tab "开始" → six steps answered → profile prefs, a weight row, goal page and tip 6. */
    @Test
    public void questionnaireSavesBodyProfile() {
        Activity main = launchToMain();
        click(main, R.id.text_layout_diet_plan_user_guide);
        IntroductionActivity intro = started(IntroductionActivity.class);
        assertEquals("第1步  1/6", text(intro, R.id.id_7f09043c));

        tapOption(intro, 0);                      // goal: 减肥
        next(intro);
        tapOption(intro, 2);                      // experience: 宗师
        assertEquals(3, prefs().getInt("zuan_shu_ji_hua", 0));
        assertEquals("减脂", prefs().getString("loss_weight_goal", ""));   // the goal chosen stays
        next(intro);
        assertStarted(DietPlanGuideTip2Activity.class);

        current(intro).findViewById(R.id.view_first_option).performClick();   // man
        idle();
        assertEquals(1, prefs().getInt("user_sex", 0));
        next(intro);                              // the height ruler settles on 170 for a man
        next(intro);
        assertEquals(170, prefs().getInt("body_height", 0));

        RecyclerView ruler = current(intro).findViewById(R.id.recycler_view);
        ruler.scrollBy(ruler.getChildAt(0).getWidth() * 125, 0);              // 60.0 → 72.5 kg
        idleFor(300);
        assertEquals("72.5", String.valueOf(((TextView) current(intro).findViewById(R.id.text_label)).getText()));
        next(intro);
        assertEquals(0, prefs().getInt("weight_kg_jin", -1));
        assertEquals(72.5f, prefs().getFloat("init_weight", 0), 0.01f);
        assertEquals(72.5f, DietPlanDB.Companion.getDatabase().getWeightRecordDao().getCurrentWeight1().getWeight(), 0.01f);
        // goal step: BMI of 72.5 kg at 1.70 m, the ruler on the suggested goal
        assertEquals("当前BMI：25.1", String.valueOf(((TextView) current(intro).findViewById(R.id.text_bmi)).getText()));
        assertEquals(100, ((ProgressBar) intro.findViewById(R.id.id_7f09043b)).getProgress());   // step 6 of 6

        next(intro);
        assertEquals(60.8f, prefs().getFloat("goal_weight", 0), 0.01f);
        assertStarted(DietPlanGuideTip6Activity.class);
        DietPlanGoalAchieveActivity goal = started(DietPlanGoalAchieveActivity.class);
        assertEquals("72.5kg", text(goal, R.id.tv_init_weight));
        assertEquals("60.8kg", text(goal, R.id.tv_goal_weight));
    }

    /**
     * Job 3 rules: My → weekly goal asks first; Back returns a step and Skip moves on; a weight
     * given in 斤 is stored, like the prefs, in kg; Back on the first step closes the page.
     */
    @Test
    public void questionnaireBackSkipAndJinUnit() {
        DietPlanMainActivity main = (DietPlanMainActivity) launchToMain();
        main.myTabLayout.performClick();
        idle();
        click(main, R.id.layout_week_goal);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
        IntroductionActivity intro = started(IntroductionActivity.class);

        next(intro);
        back(intro);
        assertEquals(1, intro.fragments.size());
        assertEquals("第1步  1/6", text(intro, R.id.id_7f09043c));
        assertFalse(intro.fragments.get(0).isHidden());

        for (int i = 0; i < 4; i++) skip(intro);  // to the current weight
        assertStarted(DietPlanGuideTip2Activity.class);
        assertEquals(160, prefs().getInt("body_height", 0));
        TabLayout units = current(intro).findViewById(R.id.tab_layout);
        units.getTabAt(1).select();               // 斤: the ruler shows 120.0 斤
        idleFor(300);
        assertEquals("120.0", String.valueOf(((TextView) current(intro).findViewById(R.id.text_label)).getText()));
        next(intro);
        assertEquals(1, prefs().getInt("weight_kg_jin", 0));
        assertEquals(60f, prefs().getFloat("init_weight", 0), 0.01f);
        assertEquals(60f, DietPlanDB.Companion.getDatabase().getWeightRecordDao().getCurrentWeight1().getWeight(), 0.01f);
        assertEquals("斤", String.valueOf(((TextView) current(intro).findViewById(R.id.text_unit)).getText()));

        for (int i = 0; i < 5; i++) back(intro);
        assertEquals("第1步  1/6", text(intro, R.id.id_7f09043c));
        back(intro);
        assertTrue(intro.isFinishing());
    }

    /** Job 3 rule: when the system rebuilds the page, the goal-weight step comes back as the goal step. */
    @Test
    public void goalWeightStepSurvivesRecreation() {
        ActivityController<IntroductionActivity> controller = Robolectric.buildActivity(IntroductionActivity.class).setup();
        idle();
        for (int i = 0; i < 5; i++) skip(controller.get());  // to the goal weight
        controller.recreate();
        idle();
        java.util.List<Integer> modes = new java.util.ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof WeightFragment) modes.add(((WeightFragment) f).getMode());
        }
        assertEquals(java.util.Arrays.asList(0, 1), modes);
    }

    /**
     * Job 4: My → exclusive plan → customize → questionnaire skipped → goal page; the weight
     * popups (one refused) and the slider set weeks and rate; Next saves them and the weight.
     */
    @Test
    public void weeklyLossRate() {
        DietPlanMainActivity main = (DietPlanMainActivity) launchToMain();
        main.myTabLayout.performClick();
        idle();
        click(main, R.id.layout_exclusive);
        click(started(DietPlanExclusiveActivity.class), R.id.customize_text);
        IntroductionActivity intro = started(IntroductionActivity.class);
        DietPlanGoalAchieveActivity goal = skipToGoalPage(intro);

        // 60 → 53.9 kg at the opening rate of 0.8 kg a week
        assertEquals(7, prefs().getInt("loss_weight_total_time", 0));
        assertEquals(6.1f, prefs().getFloat("loss_weight_total_kg", 0), 0.01f);
        assertEquals("7周", text(goal, R.id.tv_plan_weeks));
        assertEquals("-0.8kg/周", text(goal, R.id.tv_weekly_target));
        assertEquals("正常(推荐)", text(goal, R.id.tv_plan_level));

        enterWeight(goal, R.id.tv_goal_weight, "62");
        assertEquals("目标体重不能高于当前体重", ShadowToast.getTextOfLatestToast());
        assertEquals(53.9f, prefs().getFloat("goal_weight", 0), 0.01f);

        enterWeight(goal, R.id.tv_init_weight, "70");
        assertEquals(70f, prefs().getFloat("init_weight", 0), 0.01f);
        assertEquals("70.0kg", text(goal, R.id.tv_init_weight));
        assertEquals("20周", text(goal, R.id.tv_plan_weeks));

        drag(goal.motionLayout, R.id.onboard_rate_handle, 1f); // the fastest rate
        assertEquals("-1.5kg/周", text(goal, R.id.tv_weekly_target));
        assertEquals("很困难", text(goal, R.id.tv_plan_level));
        assertEquals("10周", text(goal, R.id.tv_plan_weeks));
        assertEquals(10, prefs().getInt("loss_weight_total_time", 0));

        click(goal, R.id.tv_btn_next);
        assertEquals(1.5f, prefs().getFloat("loss_weight", 0), 0.001f);
        assertEquals("userId", prefs().getString("user_temporary_id", ""));
        assertEquals(70f, DietPlanDB.Companion.getDatabase().getWeightRecordDao().getCurrentWeight1().getWeight(), 0.01f);
        assertTrue(intro.isFinishing());
        assertTrue(goal.isFinishing());
        assertStarted(DietPlanGenerateSuccessLoadingActivity.class);
    }

    /** Job 5: goal page Next → loading → result page (weeks, BMI, plan) → main with the exclusive-plan guide. */
    @Test
    public void planGenerationAndResult() {
        DietPlanMainActivity main = (DietPlanMainActivity) launchToMain();
        click(main, R.id.text_layout_diet_plan_user_guide);
        DietPlanGoalAchieveActivity goal = skipToGoalPage(started(IntroductionActivity.class));
        click(goal, R.id.tv_btn_next);

        DietPlanGenerateSuccessLoadingActivity loading = started(DietPlanGenerateSuccessLoadingActivity.class);
        idleFor(6500);
        assertEquals("制定完成", text(loading, R.id.loading_status));
        assertEquals(1000, ((ProgressBar) loading.findViewById(R.id.guide_progress_bar)).getProgress());
        assertTrue(loading.isFinishing());
        assertTrue(prefs().getBoolean("is_guide_complete", false));

        // 60 → 53.9 kg at 0.8 kg a week; 60 kg at 160 cm
        ExclusiveGuideActivity result = started(ExclusiveGuideActivity.class);
        assertEquals("计划将持续7周，周均减重0.8kg", text(result, R.id.tv_plan_summary));
        assertEquals("7", text(result, R.id.tv_weeks));
        assertEquals("23.4", text(result, R.id.tv_bmi_value));
        assertEquals("正常", text(result, R.id.tv_bmi_label));
        // the scale's colours by band: a BMI of 32 takes the 30–35 band's, not the top band's
        assertEquals(0xFFFFA73B, result.bodyResultView.bodyTable.getColorForValue(32f));
        assertEquals(0xFFFE5859, result.bodyResultView.bodyTable.getColorForValue(36f));
        assertEquals("53.9kg", text(result, R.id.tv_goal_weight_layout));
        assertEquals("实现体重目标：53.9kg", result.getAdapter().getData().get(0).des);
        // the placeholder animation plays once; at its end the goal card shows
        waitFor(() -> {
            idleFor(100);
            return result.goalCardText.getVisibility() == View.VISIBLE;
        }, 5000);

        click(result, R.id.tv_btn_next);
        assertTrue(result.isFinishing());
        // one main screen: the open one comes back to the front, the pages above it cleared
        Intent back = nextStarted();
        assertEquals(DietPlanMainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app().getPackageManager().resolveActivity(back, 0).activityInfo.launchMode);
        // generate_exclusive_plan: the plan tab points at the new exclusive plan
        assertNotNull(main.findViewById(R.id.tv_gotIt));
    }

    /** Job 6: tip pages close on ready / close; with notifications off the prompt follows the goal page. */
    @Test
    public void notificationPromptAndTips() {
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity main = launchToMain();
        click(main, R.id.text_layout_diet_plan_user_guide);
        IntroductionActivity intro = started(IntroductionActivity.class);
        next(intro);
        next(intro);
        DietPlanGuideTip2Activity tip2 = started(DietPlanGuideTip2Activity.class);
        click(tip2, R.id.guide_tip_ready_view);
        assertTrue(tip2.isFinishing());

        for (int i = 0; i < 4; i++) next(intro);
        DietPlanGuideTip6Activity tip6 = started(DietPlanGuideTip6Activity.class);
        click(tip6, R.id.guide_tip_close_view);
        assertTrue(tip6.isFinishing());

        DietPlanGoalAchieveActivity goal = started(DietPlanGoalAchieveActivity.class);
        click(goal, R.id.tv_btn_next);
        DietPlanNotificationActivity prompt = started(DietPlanNotificationActivity.class);
        idleFor(600);                             // still off: the prompt stays
        assertFalse(prompt.isFinishing());
        click(prompt, R.id.notification_ready_view);
        assertTrue(prompt.isFinishing());
        assertStarted(DietPlanGenerateSuccessLoadingActivity.class);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Starts the screen the app asked for last, checking it is the expected one. */
    static <T extends Activity> T started(Class<T> cls) {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return cls.cast(startNext());
    }

    /** Takes the screen the app asked for last off the list, checking it is the expected one. */
    static void assertStarted(Class<? extends Activity> cls) {
        Intent next = nextStarted();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    /** Skips all six steps; returns the goal page the last skip opens (tip 6 is started over it). */
    static DietPlanGoalAchieveActivity skipToGoalPage(IntroductionActivity intro) {
        for (int i = 0; i < 6; i++) skip(intro);
        assertStarted(DietPlanGuideTip6Activity.class);
        DietPlanGoalAchieveActivity goal = started(DietPlanGoalAchieveActivity.class);
        assertStarted(DietPlanGuideTip2Activity.class);
        settle(goal.motionLayout);                // the slider's opening move to 0.8 kg a week
        return goal;
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    static View current(IntroductionActivity intro) {
        return ((Fragment) intro.fragments.get(intro.fragments.size() - 1)).getView();
    }

    /** Scrolls the step's option list to the option as a user would, then taps it. */
    static void tapOption(IntroductionActivity intro, int position) {
        RecyclerView list = current(intro).findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("option " + position + " not shown", holder);
        holder.itemView.performClick();
        idle();
    }

    static void next(IntroductionActivity intro) {
        click(intro, R.id.id_7f0904f9);
        idleFor(500);
    }

    static void skip(IntroductionActivity intro) {
        click(intro, R.id.id_7f0903bc);
        idleFor(500);
    }

    static void back(IntroductionActivity intro) {
        click(intro, R.id.id_7f090071);
        idleFor(500);
    }

    /** Opens the weight popup of the tapped weight, types the value and confirms. */
    static void enterWeight(DietPlanGoalAchieveActivity goal, int weightView, String value) {
        click(goal, weightView);
        ((EditText) goal.findViewById(R.id.weightEt)).setText(value);
        click(goal, R.id.okTv);
        idleFor(600);                             // the next tap is not taken as a double tap
    }

    /** Drags the slider's handle to the given fraction of its width, frame by frame. */
    static void drag(MotionLayout slider, int handleId, float toFraction) {
        View handle = slider.findViewById(handleId);
        float y = slider.getHeight() / 2f;
        float from = handle.getX() + handle.getWidth() / 2f;
        float to = slider.getWidth() * toFraction;
        long down = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            frame(slider);
            slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        frame(slider);
        slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        settle(slider);
    }

    /**
     * Draws the slider frame by frame until it comes to rest: MotionLayout moves only when drawn,
     * and times its animations on System.nanoTime, so real time has to pass between frames.
     */
    static void settle(MotionLayout slider) {
        float last = -1;
        int still = 0;
        for (int i = 0; i < 150 && still < 5; i++) {
            frame(slider);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            float now = slider.getProgress();
            still = Math.abs(now - last) < 1e-4f ? still + 1 : 0;
            last = now;
        }
    }

    static void frame(MotionLayout slider) {
        idleFor(16);
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
