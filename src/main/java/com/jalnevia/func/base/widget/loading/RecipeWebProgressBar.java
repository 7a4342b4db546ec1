/*
 * Horizontal progress strip made of a full-height ImageView. The image's width is set to progress
 * divided by maxProgress, times this view's width. onLayout stores that width and reapplies it,
 * and setProgress reapplies it once a width is known.
 */
package com.jalnevia.func.base.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnevia.func.R;

/**
 * web顶部进度条组件
 */
public class RecipeWebProgressBar extends RelativeLayout {

    public float maxProgress = 100;
    public float progress = 0;
    public ImageView imageView;
    public int width;

    public final void initView() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.func_kit_web_progress);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, layoutParams);
    }

    public final void updateWidth() {
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // With width 1000 and progress 40 of 100: 40 / 100 × 1000 = 400 px. The float result is
        // truncated.
        int value = (int) (progress / maxProgress * width);
        layoutParams.width = value;
        imageView.setLayoutParams(layoutParams);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        updateWidth();
    }

    /**
     * 设置当前进度
     */
    public void setProgress(float progress) {
        // Clamped to the range 0 to maxProgress: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.min(Math.max(progress, 0f), maxProgress);
        // Before the first layout, width is 0, and onLayout applies the stored progress later.
        if (width > 0) {
            updateWidth();
        }
    }

    public RecipeWebProgressBar(Context context) {
        super(context);
        // Each constructor adds the image child.
        initView();
    }

    public RecipeWebProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecipeWebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
