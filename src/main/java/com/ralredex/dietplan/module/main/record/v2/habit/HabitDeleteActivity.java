/*
 * Screen listing the user's added habits for deletion and drag-to-reorder. `onViewInitialized`
 * sets up the title, the adapter and the drag callbacks. `performDataRequest` starts
 * `HabitLoadTask` with this activity. When a drag ends, every item's sort field is rewritten to
 * its list index and `HabitSortTask` runs.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;
import app.habit.activity.listener.HabitDeleteBackListener;
import app.habit.activity.listener.HabitDeleteItemClickListener;
import app.habit.activity.listener.HabitLoadTask;
import app.habit.activity.listener.HabitSortTask;
import app.util.CommonUtils;
import app.util.Logger2;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.record.v2.adapter.HabitDeleteAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

import java.util.ArrayList;

/**
 * 删除习惯的界面
 *
 */
public class HabitDeleteActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public DietPlanTitleView titleView;
    public RecyclerView recyclerView;

    /**
     * Created with an empty list in `onViewInitialized`, which must run before
     * `performDataRequest` starts its task.
     */
    public HabitDeleteAdapter deleteAdapter;

    @Override
    public int provideContentView() {
        return R.layout.activity_habit_delete;
    }

    /**
     * 这只界面显示已经添加的习惯
     */
    @Override
    public void onViewInitialized() {
        titleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.record_usual_habit_recycler);
        TextView titleText = titleView.titleText;
        if (titleText != null) {
            titleText.setText("删除习惯");
        }

        ImageView leftImage = titleView.leftIcon;
        if (leftImage != null) {
            leftImage.setOnClickListener(new HabitDeleteBackListener(this));
        }

        deleteAdapter = new HabitDeleteAdapter(new ArrayList<>());
        recyclerView.setAdapter(deleteAdapter);

        // Routes the adapter's delete callback to a listener bound to this activity.
        deleteAdapter.itemClickListener = new HabitDeleteItemClickListener(this);

        //允许拖拽
        deleteAdapter.getDraggableModule().setDragEnabled(true);
        //不允许侧滑删除
        deleteAdapter.getDraggableModule().setSwipeEnabled(false);
        //拖拽事件
        deleteAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                Logger2.logDebug("HabitDeleteActivity", "onItemDragStart -> pos: " + position);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Logger2.logDebug("HabitDeleteActivity", "onItemDragMoving -> from: " + from + "   to: " + to);
            }

            // Renumbers `sort` in the adapter's current order after the move. Dragging the third
            // of three items to the top gives it sort 0 and shifts the others to 1 and 2.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // Nothing is renumbered or saved when the adapter or its list is missing or empty.
                if (deleteAdapter == null || deleteAdapter.getData() == null || deleteAdapter.getData().isEmpty()) {
                    return;
                }

                for (int i = 0; i < deleteAdapter.getData().size(); i++) {
                    HabitUsedDietPlanTable data = deleteAdapter.getData().get(i);
                    data.setSort(i);
                }
                // The sort task runs only after all items carry their new indexes.
                CommonUtils.runTask(new HabitSortTask(HabitDeleteActivity.this, ""));
            }

        });
        DietPlanHelper.trackEvent("jl_xg_delete_show");
    }

    @Override
    public void performDataRequest() {
        // Loads the habit list in the background through `HabitLoadTask`, with this activity as
        // its target.
        CommonUtils.runTask(new HabitLoadTask(this, ""));
    }
}
