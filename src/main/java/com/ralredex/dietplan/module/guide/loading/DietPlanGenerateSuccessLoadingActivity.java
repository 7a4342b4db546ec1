/*
 * Plays a staged loading sequence. One animator moves a value through keyframes 0 to 4. On each
 * update that value fills the progress bar and steps a pager forward one page at a time. Each page
 * change then swaps the status message. When the animation ends, the spinner gives way to an icon,
 * the status shows a completion text, and a LoadingCompleteTask for this activity is posted 800 ms
 * later. onDestroy strips the animator's listeners before cancelling it, so no end or update
 * callback reaches a destroyed screen.
 */
package com.ralredex.dietplan.module.guide.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.guide.loading.LoadingCompleteTask;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.guide.step.adapter.AnalysisAdapter;
import com.ralredex.dietplan.utils.AnimatorUtils;

public final class DietPlanGenerateSuccessLoadingActivity extends BaseActivity {

    public ProgressBar progressBar;
    public ValueAnimator animator;
    public AnalysisAdapter adapter;
    public ViewPager2 pager;
    public TextView statusText;
    /**
     * Guards the end callback so the completion views and the delayed task are set up at most
     * once.
     */
    public boolean finished;

    @Override
    public int provideContentView() {
        return 2131492910;
    }

    @Override
    public void onViewInitialized() {
        progressBar = findViewById(R.id.guide_progress_bar);
        adapter = new AnalysisAdapter();
        // Keyframes 0 through 4 match pager indexes, so the floor of the current value is the page
        // the pager should have reached.
        animator = AnimatorUtils.createAnimator(new float[]{0, 1, 2, 3, 4}, 5000, 0, 300, null, null, new AnimatorUtils.AnimCallback() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!finished) {
                    finished = true;
                    ((ProgressBar) findViewById(R.id.loading_bar)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.loading_icon)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.loading_status)).setText("制定完成");
                    ((TextView) findViewById(R.id.loading_status)).postDelayed(new LoadingCompleteTask(DietPlanGenerateSuccessLoadingActivity.this), 800);
                }
            }
        }, new AnimatorUtils.ValueCallback() {
            @Override
            public void onUpdate(float value) {
                // Update progress bar
                if (progressBar != null) {
                    // Maps the 0 to 4 range onto 0 to 1000. For example, value 2.5 gives 625 and
                    // value 4 gives 1000.
                    progressBar.setProgress((int) (value / 4 * 1000));
                }
                // Update view pager item
                if (pager != null && (float) pager.getCurrentItem() < Math.floor(value)) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        }, 52);
        // The pager is assigned after the animator is built but before it starts, and the update
        // callback null-checks it.
        pager = findViewById(R.id.guide_pager_layout);
        statusText = findViewById(R.id.loading_status);
        if (pager != null) {
            pager.setAdapter(adapter);
            pager.setEnabled(false);
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    String tips;

                    // Update status text
                    if (position <= 0) {
                        tips = "正在分析你的档案";
                    } else if (position == 1) {
                        tips = "正在估计您的代谢年龄";
                    } else if (position == 2) {
                        tips = "正在根据您的日常调整方案";
                    } else {
                        tips = "正在定制你的专属计划";
                    }
                    if (statusText != null) {
                        statusText.setText(tips);
                    }
                }
            });
        }
        // Started only after the pager has its adapter and callback, so the first updates and page
        // changes are handled.
        animator.start();
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            // Listeners are removed before cancel() because ValueAnimator.cancel() also fires
            // onAnimationEnd. That would otherwise run the completion views and post the delayed
            // task.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void performDataRequest() {

    }

}
