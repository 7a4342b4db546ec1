package com.ralredex.dietplan;

import static com.ralredex.dietplan.StartJobsTest.assertWebPage;
import static com.ralredex.dietplan.StartJobsTest.nextScreen;
import static com.ralredex.dietplan.StartJobsTest.open;
import static com.ralredex.dietplan.StartJobsTest.openLauncher;
import static com.ralredex.dietplan.StartJobsTest.openMain;
import static com.ralredex.dietplan.StartJobsTest.openNext;
import static com.ralredex.dietplan.StartJobsTest.privacyDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;

import com.drarorix.push.ui.PushRouteActivity;
import com.ralredex.dietplan.module.guide.start.WelcomeActivity;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.module.widget.DrinkFastingService;
import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.FastingDrinkWidgetPopupView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Jobs 49–51: home-screen widget and its service, push, analytics. */
@Config(shadows = WidgetPushJobsTest.ShadowMobclickAgent.class)
public class WidgetPushJobsTest extends AppFlow {

    /** Stands in for the analytics SDK's event call, recording the event ids. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            events.add(eventId);
        }
    }

    @Before
    public void freshApp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
        ShadowMobclickAgent.events.clear();
    }

    @After
    public void closeScreens() {
        StartJobsTest.closeAll();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String today() {
        return DietPlanHelper.formatTimeWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    @Test
    public void job49_widgetAddsWaterAndServiceTicks() {
        openMain();
        prefs().edit().putInt("Water_UNIT", 250).commit();

        // The user places the widget on the home screen.
        AppWidgetManager manager = AppWidgetManager.getInstance(app());
        int id = shadowOf(manager).createWidget(DrinkFastingWidgetProvider.class,
                R.layout.widget_drink_water_fasting);
        idle();
        assertTrue(prefs().getBoolean("is_enabled_timer_water_aw", false));
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DrinkFastingService.class.getName(), started.getComponent().getClassName());
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals("目标2000ml", text(widget, R.id.target_tv));
        assertEquals("0ml", text(widget, R.id.water_num_tv));
        // No plan in use: the sign-up text instead of the fasting ring.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.id_sign_up).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.id_progress).getVisibility());

        // A tap on the water ring adds one cup; the next update shows the day's total.
        widget.findViewById(R.id.id_rl_water).performClick();
        idle();
        List<WaterRecordDietPlanTable> rows =
                DietPlanDB.Companion.getInstance().getWaterRecordDao().getDayWater(today());
        assertEquals(1, rows.size());
        assertEquals(250, rows.get(0).getWaterml());
        app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app(), DrinkFastingWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        idle();
        assertEquals("250ml", text(shadowOf(manager).getViewFor(id), R.id.water_num_tv));

        // The service runs in the foreground and asks the widget to redraw every second.
        ServiceController<DrinkFastingService> service =
                Robolectric.buildService(DrinkFastingService.class).create();
        try {
            assertEquals(29, shadowOf(service.get()).getLastForegroundNotificationId());
            Notification note = shadowOf(service.get()).getLastForegroundNotification();
            assertEquals("com.ralredex.dietplan.widget", note.getChannelId());
            NotificationManager nm = app().getSystemService(NotificationManager.class);
            assertNotNull(nm.getNotificationChannel("com.ralredex.dietplan.widget"));
            waitFor(() -> ticks() >= 2, 5000);
        } finally {
            service.destroy();
        }

        // A tap on the drink area opens the app on the day's water page.
        widget.findViewById(R.id.id_rl_drink_water).performClick();
        Activity splash = openNext();
        assertEquals("dietplan_app://drink_water", splash.getIntent().getStringExtra("intent_value"));
        idleFor(3100);
        assertEquals(WaterDayDetailActivity.class.getName(), nextScreen());
        assertEquals(DietPlanMainActivity.class.getName(), nextScreen());
    }

    static int ticks() {
        int n = 0;
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if ("com.ralredex.dietplan.appwidget.action.UPDATE_TIMER".equals(i.getAction())) n++;
        }
        return n;
    }

    @Test
    public void job49_startPlanPromptsForWidgetOnce() {
        DietPlanMainActivity main = openMain();
        RecyclerView days = main.findViewById(R.id.day_plan_list);
        PlanFlow.clickItem(days, 2);
        Activity detail = openNext();
        detail.findViewById(R.id.plan_start_tv).performClick();
        idle();

        // start_plan: the fasting tab, and once the prompt to add the widget.
        FastingDrinkWidgetPopupView prompt = find(main.getWindow().getDecorView(), FastingDrinkWidgetPopupView.class);
        assertNotNull("widget prompt not shown", prompt);
        assertTrue(prefs().getBoolean("sp_plan_position_widget", false));
        assertTrue(main.fastingTabIcon.isSelected());
        prompt.findViewById(R.id.btn_add).performClick();
        idle();
        assertNull(find(main.getWindow().getDecorView(), FastingDrinkWidgetPopupView.class));
        assertWebPage(openNext(),
                "http://static.example/common/iscc/h5new/widgetHowAddIntroduction/introduction_dietplan.html",
                "如何添加桌面小组件");
    }

    @Test
    public void job50_pushRegistersAndOpensPushedPage() {
        Activity splash = openLauncher();
        privacyDialog(splash).agreeView.performClick();
        idle();
        String regId = prefs().getString("mob_push_registration_id", "");
        assertTrue(regId, regId.matches("[0-9a-f]{32}"));
        assertEquals(Collections.singleton("login_no"), app().getSharedPreferences(
                "mob_push_standin", Context.MODE_PRIVATE).getStringSet("tags", null));
        Activity welcome = openNext();
        welcome.findViewById(R.id.guide_tip_ready_view).performClick();
        idle();
        openNext();

        // The user taps a pushed notification.
        String payload = "{\"title\":\"T\",\"url\":\"https://news.example/a.html\"}";
        Activity route = open(new Intent(app(), PushRouteActivity.class)
                .putExtra("click_type", "web").putExtra("click_url", payload));
        assertTrue(route.isFinishing());
        Intent relaunch = nextStarted();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("dietplan://web?query=" + payload, relaunch.getStringExtra("intent_value"));
        open(relaunch);
        idleFor(3100);
        // The main screen opens with the pushed page over it.
        Intent page = nextStarted();
        assertEquals(DietPlanMainActivity.class.getName(), nextScreen());
        assertWebPage(open(page), "https://news.example/a.html", "T");

        // A pushed page whose address has a query of its own ('=' inside) opens as well.
        String query = "{\"title\":\"Q\",\"url\":\"https://x.test/a?b=c\"}";
        open(new Intent(app(), PushRouteActivity.class)
                .putExtra("click_type", "web").putExtra("click_url", query));
        open(nextStarted());
        idleFor(3100);
        page = nextStarted();
        assertEquals(DietPlanMainActivity.class.getName(), nextScreen());
        assertWebPage(open(page), "https://x.test/a?b=c", "Q");

        // The user leaves the splash of a push within its wait: nothing opens afterwards.
        open(new Intent(app(), PushRouteActivity.class)
                .putExtra("click_type", "web").putExtra("click_url", payload));
        Robolectric.buildActivity(SplashActivity.class, nextStarted()).setup().pause().stop().destroy();
        idleFor(3100);
        assertNull(nextScreen());
    }

    @Test
    public void job51_screensReportEvents() {
        Activity splash = openLauncher();
        privacyDialog(splash).agreeView.performClick();
        idle();
        Activity welcome = openNext();
        assertTrue(welcome instanceof WelcomeActivity);
        assertFalse(ShadowMobclickAgent.events.contains("yd_begin"));
        welcome.findViewById(R.id.guide_tip_ready_view).performClick();
        idle();
        assertEquals(Collections.singletonList("yd_begin"), ShadowMobclickAgent.events);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
