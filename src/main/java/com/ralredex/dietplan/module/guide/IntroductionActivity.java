/*
 * Runs a six-step onboarding guide as a stack of fragments, where the stack's size is the current
 * step. showNextStep pushes the next step and saves values as certain steps are left. Once six
 * steps are stacked, it saves the goal weight and opens two activities instead. goBack pops the
 * top step and re-shows the one below, finishing the activity when none remain; the back key calls
 * it. Both methods call updateProgress, so the views found in onViewInitialized must exist first,
 * or the exception is only printed.
 */
package com.ralredex.dietplan.module.guide;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.guide.click.IntroStartListener;
import app.guide.click.NextClickListener;
import app.guide.click.PassClickListener;
import app.guide.click.SaveWeightTask;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.base.BaseFragment;
import com.ralredex.dietplan.module.guide.achieve.DietPlanGoalAchieveActivity;
import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip2Activity;
import com.ralredex.dietplan.module.guide.comp.DietPlanGuideTip6Activity;
import com.ralredex.dietplan.module.guide.step.GenderFragment;
import com.ralredex.dietplan.module.guide.step.HeightFragment;
import com.ralredex.dietplan.module.guide.step.StepFragment;
import com.ralredex.dietplan.module.guide.step.WeightFragment;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class IntroductionActivity extends BaseActivity {
    public ImageView backImage;
    public TextView nextText;
    public TextView skipText;
    public ProgressBar progressBar;
    public TextView progressText;

    /**
     * Stack of pushed steps: the last element is on top and visible, and the size, from 0 to 6, is
     * the step number.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int totalSteps = 6;

    // 用户信息
    public int height = 160; // 身高
    /**
     * Saved as init_weight when the sixth step is pushed, while goalWeight is saved only after all
     * six steps.
     */
    public float currentWeight = 65.0F; // 体重
    public float goalWeight = 60.0F; // 目标体重

    @Override
    public int provideContentView() {
        return 2131492928;
    }

    @Override
    public void performDataRequest() {
        // With an empty stack this pushes StepFragment(0) and sets progress to 1/6, shown as 16.
        this.showNextStep();
    }

    @Override
    public void onViewInitialized() {
        // These must be set before any push or pop, because updateProgress writes to progressBar
        // and progressText.
        this.progressBar = (ProgressBar) findViewById(2131297339);
        this.progressText = (TextView) findViewById(2131297340);
        this.backImage = (ImageView) findViewById(2131296369);
        this.backImage.setOnClickListener(new IntroStartListener(this));
        this.skipText = (TextView) findViewById(2131297212);
        this.skipText.setOnClickListener(new PassClickListener(this));
        this.nextText = (TextView) findViewById(2131297529);
        this.nextText.setOnClickListener(new NextClickListener(this));
    }

    /**
     * 返回上一步，没有上一步时关闭页面
     */
    public void goBack() {
        try {
            if(!this.fragments.isEmpty()) {
                CollectionsKt.removeLast(this.fragments);
            }

            // The popped step was the first one, so stepping back leaves the guide and closes the
            // activity.
            if(this.fragments.isEmpty()) {
                finish();
            } else {
                //显示上一页面
                this.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(2130772030, 2130772036)
                        .show(CollectionsKt.last(this.fragments))
                        .commitAllowingStateLoss();

                // Undoes the top step's add, which is the only back-stack entry per push. The hide
                // of the page below was not on the back stack, which is why that page is shown
                // explicitly above.
                this.getSupportFragmentManager().popBackStack();
                this.updateProgress();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示下一页
     */
    public void showNextStep() {
        // The fragments list is not cleared here, so another call at six steps saves again and
        // starts both activities again.
        if(this.fragments.size() >= this.totalSteps) {
            // 保存目标体重
            CacheManager.getNetworkCache().saveFloat("goal_weight", this.goalWeight);

            // 跳转到目标达成页面
            startActivity(new Intent(this, DietPlanGoalAchieveActivity.class));
            // Tip 6 follows the sixth step and closes onto the achieve page.
            startActivity(new Intent(this, DietPlanGuideTip6Activity.class));
            return;
        }

        BaseFragment object = null;

        // push new fragment
        switch(this.fragments.size()) {
            case 0:
                object = new StepFragment(0);
                break;
            case 1:
                // Sets a default only when no goal title is set yet.
                if(TextUtils.isEmpty(AppState.guideGoalTitle)) {
                    AppState.guideGoalTitle = "减肥";
                }
                object = new StepFragment(1);
                break;
            case 2:
                // Tip 2 follows the second step and closes onto the gender step.
                startActivity(new Intent(this, DietPlanGuideTip2Activity.class));
                object = new GenderFragment();
                break;
            case 3:
                object = new HeightFragment();
                break;
            case 4:
                // 保存输入的身高数据
                CacheManager.getNetworkCache().saveInt("body_height", this.height);
                object = new WeightFragment(0);
                break;
            case 5:
                CacheManager.getNetworkCache().saveInt("weight_kg_jin", AppState.weightUnitIndex);

                // 保存输入的体重
                CacheManager.getNetworkCache().saveFloat("init_weight", this.currentWeight);

                // One timestamp feeds day, data_day, time and dataTime, so all four describe the
                // same instant even across midnight.
                long timeMillis = System.currentTimeMillis();
                WeightRecordDietPlanTable record = new WeightRecordDietPlanTable();
                record.setDay(DietPlanHelper.formatTimeWithPattern(timeMillis, "yyyy-MM-dd"));
                record.setData_day(DietPlanHelper.formatTimeWithPattern(timeMillis, "yyyy-MM-dd"));
                record.setTime(DietPlanHelper.formatTimeWithPattern(timeMillis, "HH:mm:ss"));
                record.setDataTime(timeMillis);
                // currentWeight is already in kg: WeightFragment halves a 斤 reading (130 斤 → 65).
                record.setWeight(this.currentWeight);
                CommonUtils.submit(new SaveWeightTask(this, "", record));

                object = new WeightFragment(1);
                break;
            default:
                break;
        }

        try {
            // Hides the current top so only the new step shows; this is skipped when the first
            // step is pushed.
            if(!this.fragments.isEmpty()) {
                this.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(2130772035, 2130772031)
                        .hide(CollectionsKt.last(this.fragments))
                        .commitAllowingStateLoss();
            }

            // The four animations cover enter, exit and their pop reverses; addToBackStack lets
            // popBackStack in goBack undo this add.
            this.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(2130772035, 2130772031, 2130772030, 2130772036)
                    .add(2131296827, object)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();

            // The step is appended only after both commits return, so if one throws, the list
            // keeps its old size.
            this.fragments.add(object);
            this.updateProgress();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer percent of steps done, truncated: 1 of 6 gives 16, 3 gives 50 and 6 gives 100, and
     * the text then reads like 第3步  3/6.
     */
    public final void updateProgress() {
        // 更新进度条和文本
        this.progressBar.setProgress((int) (this.fragments.size() / (float) this.totalSteps * 100));
        // 显示更详细的进度信息
        this.progressText.setText(new StringBuilder()
                .append("第").append(this.fragments.size()).append("步  ")
                .append(this.fragments.size()).append("/").append(totalSteps)
                .toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to goBack, which steps back, or finishes the activity when
        // the stack empties.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            this.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
