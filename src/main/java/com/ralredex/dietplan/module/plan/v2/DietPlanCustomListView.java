/*
 * A FrameLayout that inflates a title and one RecyclerView, then shows one of three lists in that
 * RecyclerView: custom day plans, my week plans or pop week plans. Each setter sets the title from
 * a string resource, creates or refreshes its own adapter, and then makes that adapter the
 * RecyclerView's current one. The three adapters stay in fields, so switching back to a list
 * reuses its adapter. Any exception in a setter is printed and then swallowed.
 */
package com.ralredex.dietplan.module.plan.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.v2.adapter.CustomDayItemAdapter;
import com.ralredex.dietplan.module.plan.v2.adapter.PopWeekItemAdapter;
import com.ralredex.dietplan.repository.bean.plan.DayPlanListItemBean;
import com.ralredex.dietplan.repository.bean.plan.WeekPlanListItemBean;

import java.util.List;

public class DietPlanCustomListView extends FrameLayout {

    public RecyclerView recyclerView;

    public TextView titleText;

    public CustomDayItemAdapter customDayAdapter;
    public PopWeekItemAdapter popWeekAdapter;

    /**
     * A second PopWeekItemAdapter, kept apart from popWeekAdapter so the two week lists each hold
     * their own data.
     */
    public PopWeekItemAdapter myPlanWeekAdapter;

    public DietPlanCustomListView(@NonNull Context context) {
        this(context, null);
    }

    public DietPlanCustomListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DietPlanCustomListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this frame as root attaches the layout's children to it, so the lookups
        // below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.dp_pop_list, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        titleText = view.findViewById(R.id.title_tv);
    }

    public void setCustomPlanListData(List<DayPlanListItemBean> data) {
        try {
            titleText.setText(getContext().getResources().getString(R.string.str_diet_plan_custom));

            // The adapter is made on the first call only. Later calls reattach it with the new
            // data.
            if (customDayAdapter == null) {
                customDayAdapter = new CustomDayItemAdapter(data);
            } else {
                customDayAdapter.setList(data);
            }
            // Set the adapter even when it is reused, since another setter may have put its own
            // adapter on the shared RecyclerView.
            recyclerView.setAdapter(customDayAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setMyPlanData(List<WeekPlanListItemBean> data) {
        try {
            titleText.setText(getContext().getResources().getString(R.string.str_my_week_plan));

            if (myPlanWeekAdapter == null) {
                myPlanWeekAdapter = new PopWeekItemAdapter(data);
            } else {
                myPlanWeekAdapter.setList(data);
            }
            recyclerView.setAdapter(myPlanWeekAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same steps as setMyPlanData, but with popWeekAdapter and a different title.
     */
    public void setPopPlanListData(List<WeekPlanListItemBean> data){
        try {
            titleText.setText(getContext().getResources().getString(R.string.str_pop_week_plan));

            if (popWeekAdapter == null) {
                popWeekAdapter = new PopWeekItemAdapter(data);
            } else {
                popWeekAdapter.setList(data);
            }
            recyclerView.setAdapter(popWeekAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
