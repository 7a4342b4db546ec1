package com.ralredex.dietplan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.DietPlanRecordDietPlanTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

import util.kit.GsonUtils;

/**
 * Helpers of the plan and timer job tests: a fresh app state per test, the main screen reached
 * past the splash wait, starting a plan from the plan list, popups, the plan and records stored.
 */
public abstract class PlanFlow extends AppFlow {

    /** Bus events seen during the test, in order. */
    protected final List<String> events = new ArrayList<>();

    /** Records the plan events the screens post on the bus. */
    @Before
    public void recordPlanEvents() {
        for (String key : new String[] {"start_plan", "end_plan", "see_more_food"}) {
            LiveEventBus.get(key).observeForever(v -> events.add(key));
        }
    }

    /** launchToMain, waiting out the splash screen's 3 s timer (a real-time thread). */
    protected static DietPlanMainActivity mainScreen() {
        prefs().edit().putBoolean("show_permission_policy_key", false)
                .putBoolean("is_first_enter", false).commit();
        launch();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 8000);
        return (DietPlanMainActivity) startNext();
    }

    /**
     * From the plan list of main: opens the card at position of the list (on the week tab when
     * week), clicks the detail screen's start view and returns the detail screen.
     */
    protected static Activity startPlan(DietPlanMainActivity main, boolean week, int listId,
            int position, int startId) {
        if (week) click(main, R.id.tab_week_plan);
        View list = main.findViewById(listId);
        clickItem(list instanceof RecyclerView ? (RecyclerView) list
                : ((com.ralredex.dietplan.module.plan.v2.DietPlanCustomListView) list).recyclerView,
                position);
        Activity detail = startNext();
        click(detail, startId);
        assertTrue("detail screen still open", detail.isFinishing());
        return detail;
    }

    /** Lays the list out if needed and clicks its card at that position. */
    protected static void clickItem(RecyclerView list, int position) {
        idleFor(100);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no card at " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** The popup shown last over the activity. */
    protected static BasePopupView popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) return (BasePopupView) decor.getChildAt(i);
        }
        throw new AssertionError("no popup shown");
    }

    protected static void clickInPopup(Activity activity, int id) {
        View view = popup(activity).findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " in popup", view);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static PlanUsingData storedPlan() {
        String json = prefs().getString("using_plan_data", null);
        return json == null ? null : GsonUtils.fromJson(json, PlanUsingData.class);
    }

    /** table_dp_diet_lan_record, oldest start first. */
    protected static List<DietPlanRecordDietPlanTable> records() {
        return DietPlanDB.getInstance().getDietPlanRecordDao().findAll();
    }

    protected static DietPlanRecordDietPlanTable newestRecord() {
        return DietPlanDB.getInstance().getDietPlanRecordDao().findByTimeNew();
    }

    /** Lets the clocks move on, as between two taps of a user (record ids come from the clock). */
    protected static void pause() {
        idleFor(1000);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
