/*
 * Shows a horizontal row of starCount star images in which the first filledCount use the full
 * resource and the rest use the empty one. The constructor reads count, resources, size and margin
 * from attributes and then calls rebuildStars, which recreates every child ImageView. updateStars
 * later swaps images on the existing children without changing how many there are, so changing the
 * count needs a rebuild.
 */
package com.ralredex.dietplan.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.anim.progress.StepStarAnimCallback;
import app.util.BodyUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.AnimatorUtils;

import java.util.ArrayList;

public final class StepStarView extends LinearLayout {
    public int starSize;
    public int starMargin;
    public int filledCount;
    public int starCount;
    public int emptyStarRes;
    public int fullStarRes;
    /**
     * Passing this to updateStars for a resource keeps the current one.
     */
    public static final int DEFAULT_VALUE = 0;

    public StepStarView(Context context) {
        this(context, null, 0);
    }

    public StepStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Without attributes there are 5 stars, 0 filled, 15 dp each with 1 dp between them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView, defStyleAttr, 0);
        this.starCount = typedArray.getInt(0, 5);
        this.emptyStarRes = typedArray.getResourceId(4, 2131231572);
        this.fullStarRes = typedArray.getResourceId(3, 2131231567);
        this.filledCount = typedArray.getInt(2, 0);
        this.starSize = typedArray.getDimensionPixelSize(5, BodyUtils.dpToPx(15.0f));
        this.starMargin = typedArray.getDimensionPixelSize(1, BodyUtils.dpToPx(1.0f));
        typedArray.recycle();
        rebuildStars();
    }

    // Scale pulse 1.0 -> 1.5 -> 1.0; the last argument is the default-arguments mask
    private final ValueAnimator getScaleAnim() {
        return AnimatorUtils.createAnimator(new float[]{1.0F, 1.5F, 1.0F}, 800L, 0, 500L, new DecelerateInterpolator(), null, null,
                new StepStarAnimCallback(this), 100);
    }

    /**
     * Any count change rebuilds all children from scratch.
     */
    private final void setStarCount(int count) {
        this.starCount = count;
        rebuildStars();
    }

    public final void rebuildStars() {
        // Old children are removed first, so repeated rebuilds never stack extra stars.
        this.removeAllViews();
        getStarImgList().clear();

        int index;
        int lastIndex = this.starCount - 1;
        // A count of zero or less leaves the layout empty.
        if (0 <= lastIndex) {
            for (index = 0; ; ++index) {
                ImageView starView = new ImageView(this.getContext());
                // Images are set only when both resources are non-zero; otherwise the stars stay
                // blank.
                if (this.fullStarRes != 0 && this.emptyStarRes != 0) {
                    starView.setImageResource(index >= this.filledCount ? this.emptyStarRes : this.fullStarRes);
                }

                MarginLayoutParams params = new MarginLayoutParams(this.starSize, this.starSize);
                // Half the margin goes on each side of a gap, so a 2 px margin gives 2 px between
                // stars, nothing before the first, and 1 px after the last.
                if (index != 0) {
                    params.leftMargin = this.starMargin / 2;
                }
                params.rightMargin = this.starMargin / 2;

                addView(starView, params);
                this.getStarImgList().add(starView);

                if (index == lastIndex) {
                    break;
                }
            }
        }
    }

    /**
     * With filledCount 3 and five children, children 0 to 2 show the full star and 3 to 4 the
     * empty one.
     */
    public final void updateStars(int filledCount, int fullStar, int emptyStar) {
        this.filledCount = filledCount;
        if (emptyStar != DEFAULT_VALUE) {
            this.emptyStarRes = emptyStar;
        }

        if (fullStar != DEFAULT_VALUE) {
            this.fullStarRes = fullStar;
        }

        int childCount = this.getChildCount();
        int i = 0;
        if (childCount <= 0) return;
        View view;
        do {
            view = this.getChildAt(i);
            ImageView imageView = null;

            // Children that are not ImageViews are skipped.
            if (view instanceof ImageView) {
                imageView = (ImageView) view;
            }

            if (imageView != null) {
                boolean isFilled = i < this.filledCount;
                imageView.setImageResource(isFilled ? this.fullStarRes : this.emptyStarRes);
            }
        } while(++i < childCount);
        return;
    }

    public final ArrayList<ImageView> getStarImgList() {
        return new ArrayList<>();
    }

    public interface OnStarViewListener {
        void onCall(Float value);
    }
}
