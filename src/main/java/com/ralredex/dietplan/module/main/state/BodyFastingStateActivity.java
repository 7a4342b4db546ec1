/*
 * Shows the body states in a snapping list, highlights one of them, and fills a detail panel with
 * that state's title, description, hour range and stage colouring. onViewInitialized wires the
 * back button, the title, the snap helper, the marker decoration and the adapter.
 * performDataRequest then gives the adapter the current fasting progress and an optional
 * "position" extra, loads the states, and scrolls so the target item sits about a third of the way
 * across the list. updateStateInfo and updateStateColor both read the adapter's highlightPosition,
 * so they run only after the list data is set.
 */
package com.ralredex.dietplan.module.main.state;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.body.state.listener.BodyFastingFinishListener;
import app.body.state.listener.BodyFastingItemClickListener;
import app.util.BodyStates;
import app.util.CommonUtils;
import app.textutil.StringHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.state.adapter.BodyCurrentStateAdapter;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.repository.bean.body.BodyStateBean;

import java.util.ArrayList;

public final class BodyFastingStateActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public BodyCurrentStateAdapter mAdapter;

    /**
     * Creates the adapter on first use with an empty list, so onViewInitialized and
     * performDataRequest share one instance.
     */
    public final BodyCurrentStateAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new BodyCurrentStateAdapter(new ArrayList<BodyStateBean>());
        }
        return mAdapter;
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_body_current_state_list;
    }

    @Override
    public void onViewInitialized() {
        recyclerView = findViewById(R.id.recycler_view);

        findViewById(R.id.iv_back).setOnClickListener(new BodyFastingFinishListener(this));
        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText("当前状态");

        // 居中滚动
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // Makes a fling settle with an item centred in the list.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new BodyCurrentStateItemDecoration());
        recyclerView.setAdapter(getAdapter());
        // 列表item适配器点击监听
        getAdapter().setOnItemClickListener(new BodyFastingItemClickListener(this));

    }

    @Override
    public void performDataRequest() {
        int position = getIntent().getIntExtra("position", -1);

        // Stored before setList so that convert can compute the focused item's partial progress
        // when the new items are bound.
        getAdapter().fastingTimer = PlanTimerManager.Companion.getInstance().progressData.refreshProgress();
        // -1 means no extra was supplied; focusPosition then keeps the adapter's own value (-1 by
        // default) and highlightPosition stays at its initial 0.
        if (position != -1) {
            getAdapter().focusPosition = position;
            getAdapter().highlightItem(position);
        }
        getAdapter().setList(BodyStates.states);
        if (position != -1) {
            // Repeated after setList replaces the data, so the highlight index is set again and
            // its animation starts with the states in place.
            getAdapter().highlightItem(position);
        }
        updateStateInfo();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset((position == -1 ? getAdapter().focusPosition : position) - 1, (int) (recyclerView.getWidth() / (float) 3) - CommonUtils.dpToPx(10));
        updateStateColor();
    }

    /**
     * 更新状态信息
     */
    public final void updateStateInfo() {
        // If the highlight index is past the end of the data, the panel keeps its previous text.
        if (getAdapter().highlightPosition >= getAdapter().getData().size()) return;
        BodyStateBean bodyStateBean = getAdapter().getItem(getAdapter().highlightPosition);
        TextView txtTitle = findViewById(R.id.txt_name);
        txtTitle.setText(bodyStateBean.getTitle());
        TextView txtDes = findViewById(R.id.txt_des);
        txtDes.setText(bodyStateBean.getDes());
        TextView txtRange = findViewById(R.id.txt_range);
        StringBuilder builder;
        int end;
        // With an end hour above 0 the prefix is "start-" and the number is the end hour, e.g.
        // start 12, end 14 gives "12-" and 14. Otherwise the prefix is empty and the number is the
        // start hour. appendWithUnit receives the builder, the number, the unit and the range
        // view.
        if (bodyStateBean.getEnd() > 0) {
            builder = new StringBuilder();
            builder.append(bodyStateBean.getStart());
            builder.append('-');
            end = bodyStateBean.getEnd();
        } else {
            builder = new StringBuilder();
            end = bodyStateBean.getStart();
        }
        StringHelper.appendWithUnit(builder, end, "小时", txtRange);
    }

    /**
     * Uses the same start-hour bands as getStageColor. The icon has four bands: under 12, 12 to
     * below 14, 14 to below 16, and 16 or more. The background has three, because the first two
     * bands share the green shape. Example: start 13 gives the lime icon on a green background.
     */
    public final void updateStateColor() {
        BodyStateBean bodyStateBean = getAdapter().getItem(getAdapter().highlightPosition);
        int stageColor = getAdapter().getStageColor(bodyStateBean);
        ((TextView) findViewById(R.id.txt_range)).setTextColor(stageColor);
        int drawableRes;
        int rangeBackgroundRes = R.drawable.shape_duration_green;
        if (bodyStateBean.getStart() < 12) {
            drawableRes = R.drawable.ic_duration_green;
        } else if (bodyStateBean.getStart() < 14) {
            drawableRes = R.drawable.ic_duration_lime;
        } else if (bodyStateBean.getStart() < 16) {
            drawableRes = R.drawable.ic_duration_yellow;
            rangeBackgroundRes = R.drawable.shape_duration_yellow;
        } else {
            drawableRes = R.drawable.ic_duration_red;
            rangeBackgroundRes = R.drawable.shape_duration_red;
        }
        CommonUtils.setCompoundDrawable((TextView) findViewById(R.id.txt_range), drawableRes, null, null, null, 14);
        ((TextView) findViewById(R.id.txt_range)).setBackgroundResource(rangeBackgroundRes);

    }
}
