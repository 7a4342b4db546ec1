/*
 * Shows one habit passed in through the intent extra "habit". onViewInitialized binds the views,
 * wires the click handlers and two event-bus observers, and gives the five day icons random
 * backgrounds. performDataRequest then reads the habit, starts the detail and sign-list load tasks
 * and fills in the streak text. The public fields are the state that the listener, observer and
 * task classes reach through this activity. performDataRequest has to run after the views are
 * bound, because loadStreak writes to streakText.
 */
package com.ralredex.dietplan.module.main.record.v2.habit;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.asset.TranslationCache;
import app.habit.activity.listener.FinishOnClickListener;
import app.habit.activity.listener.HabitDetailLoadTask;
import app.habit.activity.listener.HabitEditOpenListener;
import app.habit.activity.listener.HabitFinishObserver;
import app.habit.activity.listener.HabitMenuClickListener;
import app.habit.activity.listener.HabitSignClickListener;
import app.habit.activity.listener.HabitSignListLoadTask;
import app.habit.activity.listener.HabitTitleObserver;
import app.util.CommonUtils;
import app.util.RandomContent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.record.v2.adapter.HabitSignAdapter;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.widget.title.DietPlanTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class HabitDetailActivity extends BaseActivity {
    public HabitUsedDietPlanTable habit;
    public DietPlanTitleView titleView;
    public ImageView backImage;
    public ImageView iconView;
    public View presetTagView;
    public ImageView checkInButton;
    public ImageView dayIcon1;
    public ImageView dayIcon2;
    public ImageView dayIcon3;
    public ImageView dayIcon4;
    public ImageView dayIcon5;
    public TextView streakText;
    public TextView descText;
    public TextView countText;
    public TextView statusText;
    public TextView nameText;
    public ImageView editButton;
    public TextView hintText;
    public RecyclerView signList;
    public HabitSignAdapter signAdapter;
    public LinearLayout container;
    /**
     * Drawn once per activity instance, in the range 0 to 9999. It is the streak shown when the
     * cache holds no entry for this habit.
     */
    public int randomSeed = new Random().nextInt(10000);
    public int streakCount = randomSeed;
    /**
     * Starts false and is read by updateCheckInState, so set it before calling that method.
     */
    public boolean checkedIn = false;

    @Override
    public int provideContentView() {
        return R.layout.activity_habit_detail;
    }

    @Override
    public void onViewInitialized() {
        titleView = findViewById(R.id.titleView);
        backImage = findViewById(R.id.backImage);
        iconView = findViewById(R.id.iconView);
        presetTagView = findViewById(R.id.presetTagView);
        checkInButton = findViewById(R.id.checkInButton);
        dayIcon1 = findViewById(R.id.dayIcon1);
        dayIcon2 = findViewById(R.id.dayIcon2);
        dayIcon3 = findViewById(R.id.dayIcon3);
        dayIcon4 = findViewById(R.id.dayIcon4);
        dayIcon5 = findViewById(R.id.dayIcon5);
        streakText = findViewById(R.id.streakText);
        descText = findViewById(R.id.descText);
        countText = findViewById(R.id.countText);
        statusText = findViewById(R.id.statusText);
        nameText = findViewById(R.id.nameText);
        editButton = findViewById(R.id.editButton);
        hintText = findViewById(R.id.hintText);
        signList = findViewById(R.id.signList);
        container = findViewById(R.id.container);

        // The adapter starts empty and is reachable through the public signAdapter field by the
        // classes that receive this activity.
        signAdapter = new HabitSignAdapter(new ArrayList<>());
        signList.setAdapter(signAdapter);

        checkInButton.setOnClickListener(new HabitSignClickListener(this));
        ImageView leftIcon = titleView.leftIcon;
        // The title view exposes its icons as fields that may be null, so each one is checked
        // before a listener is attached.
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new FinishOnClickListener(this));
        }
        ImageView rightIcon = titleView.rightIcon;
        if (rightIcon != null) {
            // The right icon is hidden until here, where it becomes the entry to the habit menu.
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.ic_habit_detail_more);
            rightIcon.setOnClickListener(new HabitMenuClickListener(this));
        }
        editButton.setOnClickListener(new HabitEditOpenListener(this));

        // Converts 15 dp to pixels, rounding to the nearest: at density 3.0, 15 × 3 + 0.5 = 45.5,
        // which is cast to 45.
        CommonUtils.setupRecyclerView(signList, (int) (15.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F));


        // Both observers take this activity as lifecycle owner, so their delivery is tied to the
        // activity's lifecycle.
        LiveEventBus.get("bus_edit_habit_desc").observe(this,new HabitTitleObserver(this));
        LiveEventBus.get("bus_remove_habit").observe(this, new HabitFinishObserver(this));
        // Must follow the findViewById calls above, since it sets a background on each of the five
        // day icons.
        applyDayBackgrounds();
    }

    @Override
    public void performDataRequest() {
        // A missing extra leaves habit null, which loadHabitData and loadStreak both check for.
        habit = (HabitUsedDietPlanTable)getIntent().getSerializableExtra("habit");
        loadHabitData();
        loadStreak();
    }

    /**
     * Each load is guarded separately. With no habit, neither task starts and a failure toast
     * appears instead.
     */
    public final void loadHabitData() {
        if (habit == null) {
            CommonUtils.showToast("习惯详情获取失败");
        } else {
            HabitDetailLoadTask task = new HabitDetailLoadTask(this, "");
            CommonUtils.runTask(task);
        }

        if (habit == null) {
            CommonUtils.showToast("习惯详情获取失败");
        } else {
            // Only the sign-list load shows the loading indicator; the detail load runs without
            // it.
            showLoading();
            HabitSignListLoadTask task = new HabitSignListLoadTask(this, "");
            CommonUtils.runTask(task);
        }
    }

    /**
     * Prefers a cached streak keyed by the habit id as text: id 42 gives the key "42", and a
     * cached "7" shows 7. Without an entry it falls back to randomSeed.
     */
    public final void loadStreak() {
        if (habit == null) {
            return;
        }
        try {
            String key = habit.getHabitId() + "";
            HashMap<String, String> cacheContent = TranslationCache.cache;
            if (cacheContent.containsKey(key)) {
                streakCount = Integer.parseInt(cacheContent.get(key));
            } else {
                streakCount = randomSeed;
            }
            streakText.setText(streakCount + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取页面展示习惯描述内容
     */
    public final String getDisplayDesc( HabitDietPlanTable tableBean) {
        String description;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the habit name: an
        // empty desc with the name "Drink water" returns "Drink water".
        if (TextUtils.isEmpty(tableBean.getDesc())) {
            description = tableBean.getHabitName();
        } else {
            description = tableBean.getDesc();
        }
        return description;
    }

    public final void applyDayBackgrounds() {
        dayIcon1.setBackgroundResource(RandomContent.randomAvatarRes());
        dayIcon2.setBackgroundResource(RandomContent.randomAvatarRes());
        dayIcon3.setBackgroundResource(RandomContent.randomAvatarRes());
        dayIcon4.setBackgroundResource(RandomContent.randomAvatarRes());
        dayIcon5.setBackgroundResource(RandomContent.randomAvatarRes());
    }

    public final void updateCheckInState() {
        // The button drawable and the status text switch together, so the two always reflect the
        // same checkedIn value.
        if (checkedIn) {
            checkInButton.setBackgroundResource(
                R.drawable.ic_habit_detail_checked
            );
            statusText.setText("今日已打卡");
        } else {
            checkInButton.setBackgroundResource(
                R.drawable.ic_habit_detail_unchecked
            );
            statusText.setText("今日未打卡");
        }
    }
}
