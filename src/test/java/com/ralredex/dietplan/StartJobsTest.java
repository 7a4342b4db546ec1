package com.ralredex.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.privacy.permission.PrivacyClickableSpan;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.module.guide.start.WelcomeActivity;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.my.MyCenterFragment;
import com.ralredex.dietplan.module.main.recipe.RecipeFoodFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.statistic.StatisticDataFragment;
import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import qp.ui.dialog.PrivacyConfirmDialog;
import qp.ui.dialog.PrivacyDialogFragment;

/** Jobs 1, 2 and 7: privacy consent, welcome pages, the main screen's six tabs. */
public class StartJobsTest extends AppFlow {

    /** Screens opened by open(), destroyed after each test so their bus observers go with them. */
    static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * The splash wait (an Rx timer on the computation scheduler) runs on the main looper's clock,
     * so idleFor() passes it.
     */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
        }
        screens.clear();
    }

    /** AppFlow.start, keeping the controller for closeAll(). */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).setup();
            screens.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity openLauncher() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    static Activity openNext() {
        Intent next = nextStarted();
        assertNotNull("no screen started", next);
        return open(next);
    }

    static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Consent given and welcome seen: the splash waits 3 s, then the main screen. */
    static DietPlanMainActivity openMain() {
        prefs().edit().putBoolean("show_permission_policy_key", false)
                .putBoolean("is_first_enter", false).commit();
        openLauncher();
        idleFor(3100);
        return (DietPlanMainActivity) openNext();
    }

    static PrivacyDialogFragment privacyDialog(Activity splash) {
        return (PrivacyDialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("QpPrivacyDialog");
    }

    static PrivacyClickableSpan link(TextView content, int type) {
        Spanned text = (Spanned) content.getText();
        for (PrivacyClickableSpan span : text.getSpans(0, text.length(), PrivacyClickableSpan.class)) {
            if (span.type == type) return span;
        }
        throw new AssertionError("no link of type " + type + " in " + text);
    }

    /** The web page a link opened: its host screen, fragment, title and loaded URL. */
    static void assertWebPage(Activity host, String url, String title) {
        assertTrue(host instanceof CysStackHostActivity);
        CysWebViewFragment page = (CysWebViewFragment) ((CysStackHostActivity) host).currentFragment;
        assertNotNull(page);
        assertEquals(title, page.getArguments().getString("Title"));
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void job1_privacyLinksThenAgree() {
        Activity splash = openLauncher();
        PrivacyDialogFragment dialog = privacyDialog(splash);
        assertNotNull("privacy dialog not shown", dialog);
        assertTrue(dialog.showing);
        String label = app().getApplicationInfo().loadLabel(app().getPackageManager()).toString();
        assertEquals("Diet Plan", label);         // the app's own name, not a library's app_name
        assertEquals("欢迎使用" + label, dialog.titleView.getText().toString());

        link(dialog.contentView, 1).onClick(dialog.contentView);
        assertWebPage(openNext(), "https://policy.example/app/html/agree.html", "用户协议");
        link(dialog.contentView, 0).onClick(dialog.contentView);
        assertWebPage(openNext(), "https://policy.example/app/html/private.html", "隐私政策");
        assertTrue(prefs().getBoolean("show_permission_policy_key", true));

        dialog.agreeView.performClick();
        idle();
        assertFalse(prefs().getBoolean("show_permission_policy_key", true));
        assertFalse(dialog.showing);
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void job1_disagreeAsksAgainThenCloses() {
        // Declining twice closes the app without consent.
        Activity splash = openLauncher();
        privacyDialog(splash).disagreeView.performClick();
        idle();
        PrivacyConfirmDialog confirm = (PrivacyConfirmDialog) ((FragmentActivity) splash)
                .getSupportFragmentManager().findFragmentByTag("QpPrivacy2Dialog");
        assertNotNull("confirm dialog not shown", confirm);
        assertEquals("隐私保护提示", confirm.titleView.getText().toString());
        confirm.disagreeView.performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertTrue(prefs().getBoolean("show_permission_policy_key", true));

        // The next launch asks again; agreeing on the second dialog goes on.
        Activity again = openLauncher();
        privacyDialog(again).disagreeView.performClick();
        idle();
        ((PrivacyConfirmDialog) ((FragmentActivity) again).getSupportFragmentManager()
                .findFragmentByTag("QpPrivacy2Dialog")).agreeView.performClick();
        idle();
        assertFalse(prefs().getBoolean("show_permission_policy_key", true));
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        assertTrue(again.isFinishing());
    }

    @Test
    public void job2_welcomePagesThenStart() {
        // Consent given earlier: no dialog, the splash waits 3 s, then the welcome pages.
        prefs().edit().putBoolean("show_permission_policy_key", false).commit();
        Activity splash = openLauncher();
        assertNull(privacyDialog(splash));
        idleFor(1000);
        assertNull(nextStarted());
        idleFor(2100);
        WelcomeActivity welcome = (WelcomeActivity) openNext();
        assertTrue(splash.isFinishing());

        LinearLayout dots = welcome.findViewById(R.id.guide_indicator_group);
        assertEquals(3, dots.getChildCount());
        assertEquals(1f, dots.getChildAt(0).getAlpha(), 0f);
        ViewPager2 pager = welcome.findViewById(R.id.guide_pager_layout);
        pager.setCurrentItem(4, false);
        idle();
        // Entry 4 is the second page: its dot is lit and widened.
        assertEquals(0.3f, dots.getChildAt(0).getAlpha(), 0f);
        assertEquals(1f, dots.getChildAt(1).getAlpha(), 0f);
        assertTrue(dots.getChildAt(1).getLayoutParams().width > dots.getChildAt(2).getLayoutParams().width);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(4);
        assertNotNull(page);
        assertEquals("流行瘦身食谱",
                ((TextView) page.itemView.findViewById(R.id.guide_item_title)).getText().toString());

        click(welcome, R.id.guide_tip_ready_view);
        assertFalse(prefs().getBoolean("is_first_enter", true));
        assertTrue(welcome.isFinishing());
        assertTrue(openNext() instanceof DietPlanMainActivity);
    }

    @Test
    public void job7_sixTabsBusRoutingAndDoubleBack() {
        DietPlanMainActivity main = openMain();
        assertTrue(prefs().getLong("first_start_using_app", 0) > 0);
        assertTrue(prefs().getBoolean("synchronize_eat_record", false));

        // No plan in use: the plan list tab is shown, the fasting tab hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_7f090428).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_7f090584).getVisibility());
        assertShown(main, DietPlanListFragment.class);

        click(main, R.id.id_7f090485);
        assertShown(main, DailyRecordFragment.class);
        click(main, R.id.id_7f090231);
        assertShown(main, RecipeFoodFragment.class);
        click(main, R.id.id_7f09013a);
        assertShown(main, StatisticDataFragment.class);
        click(main, R.id.id_7f0903ab);
        assertShown(main, MyCenterFragment.class);
        assertTrue(main.myTabIcon.isSelected());

        LiveEventBus.get("end_fasting_save_record").post(null);
        idle();
        assertShown(main, DailyRecordFragment.class);
        LiveEventBus.get("see_more_food").post(null);
        idle();
        assertShown(main, RecipeFoodFragment.class);
        LiveEventBus.get("end_plan").post(null);
        idle();
        assertShown(main, DietPlanListFragment.class);
        assertTrue(main.dietPlanTabIcon.isSelected());
        assertFalse(main.recipeTabIcon.isSelected());

        // Back: a toast first; a press over 1.5 s later (the app reads the wall clock) only
        // toasts again; one within 1.5 s exits.
        back(main);
        assertEquals("双击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        int toasts = ShadowToast.shownToastCount();
        sleep(1600);
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void job7_recreatedMainShowsOneTab() {
        // A rotation rebuilds the screen: the restored tabs are reused, not covered by new ones.
        Intent intent = openMain().getIntent();
        ActivityController<DietPlanMainActivity> controller =
                Robolectric.buildActivity(DietPlanMainActivity.class, intent).setup();
        idle();
        click(controller.get(), R.id.id_7f090231);
        assertShown(controller.get(), RecipeFoodFragment.class);
        controller.recreate();
        idle();
        assertShown(controller.get(), DietPlanListFragment.class);
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Exactly one tab fragment is visible, of type cls, inside the tab container. */
    static void assertShown(DietPlanMainActivity main, Class<? extends Fragment> cls) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.id_7f090237 && !f.isHidden()) {
                assertNull("two tabs shown: " + shown + ", " + f, shown);
                shown = f;
            }
        }
        assertNotNull("no tab shown", shown);
        assertEquals(cls, shown.getClass());
        assertTrue(shown.isAdded() && shown.getView() != null);
    }
}
