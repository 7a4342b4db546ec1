/*
 * Lists the fasting and water record history, with a header for the plan that is running now and
 * an optional footer. The adapter, header and footer are each created lazily once and then reused.
 * Setup hides the header, attaches it, and observes records with water through RecordListObserver
 * while a loading indicator shows. performDataRequest fills the header from shared state: the plan
 * in use from AppState, the timer state from the PlanTimerManager singleton, and start times from
 * PlanTimerHelper. The header shows either a fasting block with its start and time text or an
 * eating block, and is dated by the matching start time.
 */
package com.ralredex.dietplan.module.main.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;
import app.fasting.chart.EmptyViewRunnable;
import app.fasting.chart.HistoryBackClickListener;
import app.fasting.chart.RecordListObserver;
import app.fasting.chart.WaterItemChildClickListener;
import app.ui.timer.plan.PlanTimerHelper;
import app.state.AppState;
import app.util.CommonUtils;

import com.melvetro.login.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

import java.util.ArrayList;

public final class DietPlanRecordHistoryActivity extends BaseActivity {
    /**
     * Zero does double duty: it is passed to setVisibility, where 0 equals View.VISIBLE, and it is
     * the fasting-length fallback when no plan is in use.
     */
    public static final int DEFAULT_VALUE = 0;
    public DietPlanDataRecordAdapter adapter;
    public View headerView;
    public View footerView;

    @Override
    public int provideContentView() {
        return R.layout.activity_record_history;
    }

    @Override
    public void onViewInitialized() {
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new HistoryBackClickListener(this));
        ((TextView)findViewById(R.id.toolbar_tv_title)).setText("历史记录");
        // The header stays hidden until performDataRequest finds a plan in use and a timer that is
        // not idle.
        getHeaderView().setVisibility(View.GONE);
        getAdapter().addHeaderView(getHeaderView());
        // Lets the header stay on screen when the adapter is showing its empty view.
        getAdapter().setHeaderWithEmptyEnable(true);
        ((RecyclerView)findViewById(R.id.rv_record)).setAdapter(getAdapter());
        getAdapter().setOnItemChildClickListener(new WaterItemChildClickListener(this));
        ((RecyclerView)findViewById(R.id.rv_record)).postDelayed(new EmptyViewRunnable(this), 300);

        // If fetching the DAO or registering the observer throws, the loading indicator is hidden
        // again in the catch block.
        try {
            showLoading();
            DietPlanHelper.getRecordDao().findAllWithWaterObs().observe(this, new RecordListObserver(this));
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void performDataRequest() {
        PlanUsingData planUsingData = AppState.usingPlan;
        PlanTimerState planTimerState = PlanTimerManager.INSTANCE.getInstance().progressData.state;
        // An idle timer returns at once, leaving the footer and header exactly as they were.
        if (planTimerState == PlanTimerState.IDLE) {
            return;
        }
        // The guard keeps repeated calls from adding the footer more than once.
        if (!getAdapter().hasFooterLayout()) {
            getAdapter().addFooterView(getFooterView());
        }
        // With no plan in use, the footer is still added, but the header is not touched.
        if (planUsingData != null) {
            View view = getHeaderView();
            view.setVisibility(DEFAULT_VALUE);
            getAdapter().removeEmptyView();
            // Chooses between the fasting block (ll_fast_from) and the eating block (cl_eat_from).
            // The eating case dates the header by eatStartMillis, the fasting case by
            // fastingStartMillis.
            if (planTimerState.isFasting()) {
                ((LinearLayout)getHeaderView().findViewById(R.id.ll_fast_from)).setVisibility(DEFAULT_VALUE);
                ((ConstraintLayout)getHeaderView().findViewById(R.id.cl_eat_from)).setVisibility(View.GONE);
                // The shown start is planStartMillis when it is positive and not ignored,
                // otherwise fastingStartMillis.
                if (CommonUtils.isStartOnlyMode()) {
                    ((TextView)getHeaderView().findViewById(R.id.tv_time)).setText(new StringBuilder().append('从').append(DietPlanHelper.formatRelativeDayTimeCompact(PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanStartIgnored() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.fastingStartMillis)).append('起').toString());
                } else {
                    // Remaining time is the planned fasting length minus the time elapsed since
                    // fastingStartMillis. Example: a 16 h plan started 10 h ago leaves 6 h, shown
                    // as the expected end. After 18 h the value is -2 h, and the text instead
                    // shows the 2 h overrun.
                    long fastingMillis = planUsingData.getFastingMillis() - (System.currentTimeMillis() - PlanTimerHelper.fastingStartMillis);
                    ((TextView)getHeaderView().findViewById(R.id.tv_time)).setText(fastingMillis < 0 ?
                            new StringBuilder().append('从').append(DietPlanHelper.formatRelativeDayTimeCompact(PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanStartIgnored() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.fastingStartMillis))
                            .append("起\n已进行").append(DietPlanHelper.formatDurationCn((System.currentTimeMillis() - PlanTimerHelper.fastingStartMillis) - (AppState.usingPlan != null ? AppState.usingPlan.getFastingMillis() : DEFAULT_VALUE))).toString() :
                            new StringBuilder().append('从').append(DietPlanHelper.formatRelativeDayTimeCompact(PlanTimerHelper.planStartMillis > 0 && !CommonUtils.isPlanStartIgnored() ? PlanTimerHelper.planStartMillis : PlanTimerHelper.fastingStartMillis))
                            .append("起\n预计于").append(DietPlanHelper.formatDurationCn(fastingMillis)).append("后结束").toString());
                }
                ((TextView)getHeaderView().findViewById(R.id.item_record_history_tv_month)).setText(DietPlanHelper.formatTimeWithPattern(PlanTimerHelper.fastingStartMillis, "M月"));
                ((TextView)getHeaderView().findViewById(R.id.item_record_history_tv_day)).setText(DietPlanHelper.formatTimeWithPattern(PlanTimerHelper.fastingStartMillis, "d"));
            } else {
                ((LinearLayout)getHeaderView().findViewById(R.id.ll_fast_from)).setVisibility(View.GONE);
                ((ConstraintLayout)getHeaderView().findViewById(R.id.cl_eat_from)).setVisibility(DEFAULT_VALUE);
                ((TextView)getHeaderView().findViewById(R.id.item_record_history_tv_month)).setText(DietPlanHelper.formatTimeWithPattern(PlanTimerHelper.eatStartMillis, "M月"));
                ((TextView)getHeaderView().findViewById(R.id.item_record_history_tv_day)).setText(DietPlanHelper.formatTimeWithPattern(PlanTimerHelper.eatStartMillis, "d"));
            }
        }
    }

    /**
     * Starts with an empty list. Records arrive later through the observer.
     */
    public final DietPlanDataRecordAdapter getAdapter() {
        if (adapter == null) {
            adapter = new DietPlanDataRecordAdapter(new ArrayList<>());
        }
        return adapter;
    }

    public final View getFooterView() {
        if (footerView == null) {
            // Inflated with no parent, so the root view gets no layout params from a container.
            footerView = LayoutInflater.from(this).inflate(R.layout.layout_record_history_footer, (ViewGroup) null);
        }
        return footerView;
    }

    public final View getHeaderView() {
        if (headerView == null) {
            // Inflated once. The same view is attached as the header and filled in on later calls.
            headerView = LayoutInflater.from(this).inflate(R.layout.header_record_history, (ViewGroup) null);
        }
        return headerView;
    }
}
