/*
 * ProgressBar whose default style comes from the theme attribute FuncKitLoadingStyle.
 */
package com.jalnevia.func.base.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jalnevia.func.R;

/**
 * 封装的 ProgressBar
 * <p>
 * 对默认的ProgressBar主题样式进行封装
 * 使用 {@link R.attr#FuncKitLoadingStyle}
 */
public class RecipeProgressbar extends ProgressBar {

    public RecipeProgressbar(Context context) {
        this(context, null);
    }

    public RecipeProgressbar(Context context, AttributeSet attrs) {
        // Inflation from XML uses this constructor, so bars declared in XML also pick up
        // FuncKitLoadingStyle.
        this(context, attrs, R.attr.FuncKitLoadingStyle);
    }

    public RecipeProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
