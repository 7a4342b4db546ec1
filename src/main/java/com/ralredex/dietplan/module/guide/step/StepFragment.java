/*
 * Builds a single-choice list step for the guide whose content depends on mode: 1 gives a
 * three-row experience question, 2 gives a four-row hunger-time question, and any other value
 * gives a four-row goal question. The constructor picks the title, fires the tracking events and
 * creates the CommonAdapter. initView later binds that adapter and title to the layout and
 * registers an item click listener built with this fragment.
 */
package com.ralredex.dietplan.module.guide.step;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.step.StepItemClickListener;
import app.dietplan.util.DietPlanHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.guide.step.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表类Fragment
 */
public final class StepFragment extends BaseFragment {

    public final int mode;
    public String title;
    public final CommonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step;
    }

    @Override
    public void initView(View view) {

        // Mode 1 opens with the first row already selected. The other modes keep the adapter's
        // default of -1, so no row starts selected.
        if(mode == 1){
            adapter.selectedPosition = 0;
        }

        final View cntView = getView();
        final RecyclerView recyclerView = cntView == null ? null : cntView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        final View cntView2 = getView();
        final TextView tvTitle = cntView2 == null ? null : cntView2.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        adapter.setOnItemClickListener(new StepItemClickListener(this));
    }

    /**
     * The no-argument form uses mode 0, which falls into the final else branch, the goal question.
     */
    public  StepFragment() {
        this(0);
    }
    public  StepFragment(int mode) {
        this.mode = mode;

        final List<CommonAdapter.GuideData> data = new ArrayList<>();
        if(mode == 1){
            title = "你对轻断食了解多少？";
            // Events are sent when the fragment object is constructed, not when its view is
            // created.
            DietPlanHelper.trackEvent("yd_jingyan");
            DietPlanHelper.trackEvent("yd_jingyan_xinshou");
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_knowingbasic_1_daily, "我是新手","有很多东西不了解"));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_knowingbasic_2_monthly, "有过几次","我有过几次断食经历"));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_knowingbasic_3_weekly, "宗师","定期断食是我的生活方式"));
        }else if(mode == 2){
            title = "你什么时候觉得特别饿？";
            DietPlanHelper.trackEvent("yd_hungrytime");
            // The four-argument GuideData constructor keeps des as null, so these rows show only a
            // title.
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_whenfeeling_1_morning, "早上起床后", null, 4));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_whenfeeling_2_noon, "白天两餐之间", null, 4));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_whenfeeling_3_evening, "深夜", null, 4));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_wedatabase_whenfeeling_4_nver, "永不", null, 4));
        }else {
            title = "你想达成什么目标？";
            DietPlanHelper.trackEvent("yd_mubiao");
            data.add(new CommonAdapter.GuideData(R.drawable.ic_goal_1_output, "减肥", null, 4));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_goal_2_output, "焕肤", null, 4));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_goal_3_output, "更健康", null, 4));
            data.add(new CommonAdapter.GuideData(R.drawable.ic_goal_4_output, "身体排毒", null, 4));
        }

        // Assigned last, once data holds every row of the chosen mode. Because the field is final,
        // this is its only assignment.
        adapter = new CommonAdapter(data);
    }
}
