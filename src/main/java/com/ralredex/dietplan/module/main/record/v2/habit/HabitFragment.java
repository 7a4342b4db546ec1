/*
 * Lists habits of one type in a RecyclerView. The host sets habitType before the view is built.
 * initView reads it to decide on the footer, and initData observes the habit table for that type,
 * handing each emitted list to HabitListLoadTask together with this fragment. Item taps, long
 * presses and the empty-text click are each delegated to listener classes that receive this
 * fragment.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.habit.activity.listener.AddHabitItemClickListener;
import app.habit.activity.listener.FragmentAddClickListener;
import app.habit.activity.listener.HabitListLoadTask;
import app.habit.activity.listener.HabitLongClickListener;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.main.record.v2.adapter.HabitListAdapter;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import java.util.ArrayList;
import java.util.List;

public class HabitFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView emptyText;

    // 习惯类型：1 热门，0 自定义
    public int habitType = 1;
    public HabitListAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_habit_mine;
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        emptyText = rootView.findViewById(R.id.emptyText);

        listAdapter = new HabitListAdapter(new ArrayList<>());
        listAdapter.itemClickListener = new AddHabitItemClickListener(this);
        listAdapter.setOnItemLongClickListener(new HabitLongClickListener(this));

        emptyText.setOnClickListener(new FragmentAddClickListener(this));

        recyclerView.setAdapter(listAdapter);
        // The custom list keeps its add entry below the habits it already holds.
        if (habitType == 0) {
            // habitType is read only here, at view creation, so changing it afterwards neither
            // adds nor removes the footer.
            listAdapter.addFooterView(new HabitEmptyView(getContext()), -1, LinearLayout.VERTICAL);
        }

        // Gives 15 dp in pixels, rounded to the nearest: at density 2.0 this is 30.5, truncated to
        // 30.
        CommonUtils.setupRecyclerView(recyclerView, (int) (15.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F));
    }

    public final void loadHabitList() {
        // The DAO returns LiveData, so the observer runs with the current rows and again after
        // each change to habits of this type, starting a new load task every time.
        DietPlanDB.Companion.instance().getHabitDao().getLiveDataListByType(habitType)
            .observe(this, habitList -> {
                // The list is passed as a raw List, so the task receives it without its element
                // type.
                HabitListLoadTask task = new HabitListLoadTask(this, "", (List) habitList);
                CommonUtils.runTask(task);
            });
    }

    @Override
    public void initData() {
        loadHabitList();
    }
}
