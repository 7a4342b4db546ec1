package com.ralredex.dietplan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.asset.TranslationCache;
import app.calorie.search.callbacks.SearchHistoryStore;
import app.recipe.client.util.CacheStore;
import app.state.AppState;
import app.store.cache.CacheManager;
import app.ui.timer.plan.PlanTimerHelper;
import app.util.WaterNotifyHolder;

import backend.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.jalnevia.func.RecipeSDK;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.login.base.repository.UserAccountModel;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Base of the job tests: the back-end stand-in on loopback with the app pointed at it, Rx io work
 * run in place (timers keep their own threads and post to the main looper), and helpers to start the app from its launcher activity and follow the screens it
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppFlow {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("dietplan.backend", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        resetProcess();
    }

    @After
    public void stopBackend() {
        resetProcess();
        RxJavaPlugins.reset();
        System.clearProperty("dietplan.backend");
        server.stop();
    }

    /**
     * As in a new process: Robolectric keeps static fields across tests while each test gets a
     * new Application, so the app's singletons that hold state or the last app's objects (prefs
     * cache, database, plan in use, timer, login state, bus observers, the recipe module's
     * context and caches, widget rings) start empty again.
     */
    static void resetProcess() {
        CacheManager.instance = null;
        if (DietPlanDB.instance != null) {
            DietPlanDB.instance.close();
            DietPlanDB.instance = null;
        }
        AppState.usingPlan = null;
        AppState.todayWaterMl = -1;
        if (PlanTimerManager.instance != null) {
            PlanTimerManager.instance.clearListeners();
            PlanTimerManager.instance = null;
        }
        PlanTimerHelper.planStartMillis = 0;
        PlanTimerHelper.fastingStartMillis = 0;
        PlanTimerHelper.eatStartMillis = 0;
        WaterNotifyHolder.waterNotifyData = null;
        LoginUtils.isLoggedIn = false;
        LoginUtils.userId = null;
        LoginUtils.userInfo = null;
        UserAccountModel.clearUserInfo();
        DrinkFastingWidgetProvider.widgetEnabled = false;
        DrinkFastingWidgetProvider.fastingRing = null;
        DrinkFastingWidgetProvider.waterRing = null;
        SearchHistoryStore.instance = null;
        TranslationCache.cache.clear();
        try {
            // observers left by the screens of earlier tests
            Field bus = LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
            Field cache = CacheStore.class.getDeclaredField("instance");
            cache.setAccessible(true);
            cache.set(null, null);
            // the recipe module keeps the application it was started with; each test has its own
            Field sdkContext = RecipeSDK.class.getDeclaredField("sContext");
            sdkContext.setAccessible(true);
            sdkContext.set(null, app());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's main preference file. */
    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("networkreference", Context.MODE_PRIVATE);
    }

    /** Starts the manifest's launcher activity as the launcher does. */
    protected static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Consent given, welcome pages seen: a later launch, which goes on to the main screen. */
    protected static Activity launchToMain() {
        prefs().edit().putBoolean("show_permission_policy_key", false)
                .putBoolean("is_first_enter", false).commit();
        launch();
        idleFor(4000);
        return startNext();
    }

    /** Builds, creates, starts and resumes the activity that intent names. */
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the app asked for last. */
    protected static Activity startNext() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return start(next);
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting background threads work between. */
    protected static void waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the looper with its clock moving (layout frames, timers) until the condition holds. */
    protected static void until(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            idleFor(20);
            return condition.getAsBoolean();
        }, 8000);
    }

    /** The row view of an adapter position, laying the list out when it has not been yet. */
    protected static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }
}
