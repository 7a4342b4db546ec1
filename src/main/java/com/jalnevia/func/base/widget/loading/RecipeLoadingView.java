/*
 * Compound view showing a RecipeProgressbar spinner with an optional tip text, inflated from
 * recipe_loading_view. The constructor inflates the layout into itself and keeps both child views.
 * It then tints the spinner with three colors from resources through setLoadingColors.
 */
package com.jalnevia.func.base.widget.loading;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.CommonUtils;

import com.jalnevia.func.R;

/**
 * 自定义Loading的View
 */
public class RecipeLoadingView extends FrameLayout {

    public RecipeProgressbar progressBar;
    public TextView tipView;

    public RecipeLoadingView(Context context) {
        this(context, null);
    }

    public RecipeLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout's views children of this frame, so the findViewById
        // calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.recipe_loading_view, this, true);
        progressBar = (RecipeProgressbar) findViewById(R.id.func_kit_loading_progressbar);
        tipView = (TextView) findViewById(R.id.func_kit_loading_tip);

        int[] colorArray = {CommonUtils.getColor(R.color.func_kit_loading_color_1), CommonUtils.getColor(R.color.func_kit_loading_color_2), CommonUtils.getColor(R.color.func_kit_loading_color_3)};
        setLoadingColors(colorArray);
    }

    @RequiresApi(16)
    public void setLoadingColors(int[] colors) {
        try {
            // Works only when the indeterminate drawable is a RotateDrawable wrapping a
            // GradientDrawable. Any other drawable throws a ClassCastException, which the catch
            // prints, and the colors stay as they were.
            RotateDrawable rotateDrawable = (RotateDrawable) progressBar.getIndeterminateDrawable();
            GradientDrawable drawable = (GradientDrawable) rotateDrawable.getDrawable();
            if (drawable != null) {
                // The array is used as the gradient's colors in order, from first to last.
                drawable.setColors(colors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoadingTip(String tip) {
        tipView.setText(tip);
        // A null tip hides the view, while an empty string keeps it visible but blank.
        tipView.setVisibility(tip != null ? View.VISIBLE : View.GONE);
    }
}
