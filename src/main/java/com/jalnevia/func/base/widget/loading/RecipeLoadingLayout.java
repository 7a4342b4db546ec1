/*
 * FrameLayout that switches between a loading view, an error view and one content child. The
 * constructor adds the loading view at index 0 and the error view at index 1, both hidden. Content
 * declared inside this layout in XML is added next, at index 2, and the addView overrides refuse
 * any further child. showLoading, showContent and showError set the visibility of all three,
 * reaching the content through getChildAt(2), so they need that third child to be present. Clicks
 * on the error view's tv_retry go to a RetryClickListener built with this layout.
 */
package com.jalnevia.func.base.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.recipe.loading.click.RetryClickListener;
import app.util.CommonUtils;

import com.jalnevia.func.R;

public class RecipeLoadingLayout extends FrameLayout {

    /**
     * 错误按钮的点击事件回调接口
     */
    public interface IClickListener {
        /**
         * 点击了错误界面上的按钮
         */
        void onErrorBtnClick();
    }

    /**
     * Child at index 0, which provides the loading state; errorView below is the child at index 1.
     */
    public View loadingView;
    public View errorView;

    /**
     * Callback for the error button, stored by setClickListener.
     */
    public IClickListener clickListener;

    public RecipeLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecipeLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        // Both backgrounds fall back to recipe_color_white when the attributes are not given.
        int loadingBackground = typedArray.getColor(R.styleable.LoadingLayout_func_kit_loading_background, CommonUtils.getColor(R.color.recipe_color_white));
        int errorBackground = typedArray.getColor(R.styleable.LoadingLayout_func_kit_error_background, CommonUtils.getColor(R.color.recipe_color_white));
        // Both colors are already read into ints, so the TypedArray can be recycled here.
        typedArray.recycle();

        // 加载视图
        loadingView = LayoutInflater.from(context).inflate(R.layout.recipe_layout_loading, this, false);
        // 错误视图
        errorView = LayoutInflater.from(context).inflate(R.layout.recipe_layout_error, this, false);

        loadingView.setBackgroundColor(loadingBackground);
        errorView.setBackgroundColor(errorBackground);

        // The views are added here rather than by inflate, which fixes the order: loading at 0,
        // error at 1, and the XML content at 2.
        addView(loadingView);
        addView(errorView);

        // Both start GONE, so only the content shows until one of the show methods runs.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        errorView.findViewById(R.id.tv_retry).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void addView(View child) {
        // Child counts 0, 1 and 2 pass, so adding a fourth child throws; every addView overload
        // applies the same check.
        if(getChildCount() > 2) {
            throw new IllegalStateException("LoadingLayout can host only 3 direct child");
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if(getChildCount() > 2) {
            throw new IllegalStateException("LoadingLayout can host only 3 direct child");
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if(getChildCount() > 2) {
            throw new IllegalStateException("LoadingLayout can host only 3 direct child");
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(getChildCount() > 2) {
            throw new IllegalStateException("LoadingLayout can host only 3 direct child");
        }
        super.addView(child, index, params);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the content measured and laid out, so its size is kept
        // while it is hidden.
        getChildAt(2).setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void showContent() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        getChildAt(2).setVisibility(View.VISIBLE);
    }

    public void showError() {
        loadingView.setVisibility(View.GONE);
        getChildAt(2).setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置错误按钮点击事件回调
     * @param clickListener 错误按钮点击事件
     */
    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
