/*
 * Binds each body state to a list item with a progress image, using three fields that the activity
 * sets: focusPosition, fastingTimer and highlightPosition. Only the highlighted item is drawn at
 * full opacity. Items before the focus show full progress, the focus item shows progress from the
 * hours elapsed since its start, and later items show none. getStageColor picks a colour from a
 * state's start hour. getItemSideMargin sizes the side margins so three items span the screen
 * width.
 */
package com.ralredex.dietplan.module.main.state.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;
import app.body.state.animation.BodyCurrentStateAnimListener;
import app.ui.timer.plan.PlanTimerHelper;
import app.util.BodyUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.repository.bean.body.BodyStateBean;
import com.ralredex.dietplan.utils.AnimatorUtils;
import com.ralredex.dietplan.widget.ImageProgressView;

import java.util.List;

/**
 * 当前状态的适配器
 */

public final class BodyCurrentStateAdapter extends BaseQuickAdapter<BodyStateBean, BaseViewHolder> {
    /**
     * 获取当前列表中，当前状态符合的位置
     */
    public int focusPosition = -1;
    /**
     * 获取当前的断食时间
     */
    public PlanTimerHelper.TimeProgressData fastingTimer;
    /**
     * 高亮展示的位置
     */
    public int highlightPosition;

    /**
     * 高亮展示
     *
     * @param position 位置
     */
    public final void highlightItem(int position) {
        // The index is stored before the animator starts; the animated values go 1.0, 1.1, 1.0,
        // and the listener is bound to this adapter.
        this.highlightPosition = position;
        AnimatorUtils.createAnimator(new float[]{1.0f, 1.1f, 1.0f},
                300L, 0, 50L, new DecelerateInterpolator(), null, null,
                new BodyCurrentStateAnimListener(this), 100).start();
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BodyStateBean item) {
        // 设置进度view的样式以及比例
        ImageProgressView imageProgressView = viewHolder.getView(R.id.image_progress_view);
        // Full opacity only for the highlighted position; every other item is dimmed to 0.4.
        imageProgressView.setAlpha(highlightPosition == viewHolder.getAdapterPosition() ? 1f : 0.4f);
        int gifColor = getStageColor(item);
        imageProgressView.setProgressColor(gifColor);
        ((ViewGroup.MarginLayoutParams) imageProgressView.getLayoutParams()).leftMargin = getItemSideMargin();
        ((ViewGroup.MarginLayoutParams) imageProgressView.getLayoutParams()).rightMargin = getItemSideMargin();
        // gif图片加载
        ImageEngine engine = AppUtils.createImageEngine(imageProgressView);
        // The cast throws ClassCastException if createImageEngine returns any other ImageEngine
        // type.
        GlideImageEngine glideEngine = (GlideImageEngine) engine;
        glideEngine.loadResId(item.getGifId());
        glideEngine.display();
        // 设置进度progress
        if (focusPosition == viewHolder.getAdapterPosition()) {
            if (fastingTimer != null)
                imageProgressView.setProgress(item.progress(fastingTimer.offsetMillis / 1000L / 60L / 60.0F - item.getStart()));
        } else if (viewHolder.getAdapterPosition() < focusPosition) {
            // Every state before the focused one is shown as complete.
            imageProgressView.setProgress(1.0f);
        } else {
            imageProgressView.setProgress(0);
        }
    }

    /**
     * The bands are checked in ascending order, so a start of exactly 12 falls into the second
     * band and exactly 16 into the last.
     */
    public final int getStageColor(BodyStateBean data) {
        if (data.getStart() < 12) {
            // <12小时
            return Color.parseColor("#32CD99");
        }
        if (data.getStart() < 14) {
            // 12-14小时
            return Color.parseColor("#9FCD32");
        }
        if (data.getStart() < 16) {
            // 14-16小时
            return Color.parseColor("#FFC63F");
        }
        // >=16小时
        return Color.parseColor("#FF7C4A");
    }

    public final int getItemSideMargin() {
        int itemWidth = 72;
        int itemSideCount = 3;
        // Example: display width 1080 px and density 3 give 1080 / 3 = 360 per slot, minus 216 px
        // for the 72 dp item, so 144 / 2 = 72 px on each side. The density comes from the system
        // display metrics, not from the context.
        return (BodyUtils.getDisplayWidth(getContext()) / itemSideCount - (int) (Resources.getSystem().getDisplayMetrics().density * itemWidth + 0.5f)) / 2;
    }

    public BodyCurrentStateAdapter(List<BodyStateBean> mData) {
        super(R.layout.item_body_current_state, mData);
    }
}
