/*
 * A compound view for one weekday tab. It inflates view_day_tab into itself, keeps its inner
 * container and title, and lets callers swap the container background between selected and
 * unselected drawables or change the title text. The one- and two-argument constructors delegate
 * to the three-argument one, so every construction path inflates the layout.
 */
package com.ralredex.dietplan.module.main.recipe.seven;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetro.login.R;

/**
 * 星期几几tab
 */
public class DayTabView extends LinearLayout {

    /**
     * The fields are public, so callers may restyle the container and title directly as well as
     * through the setters.
     */
    public LinearLayout container;
    public TextView title;

    public DayTabView(Context context) {
        this(context, null);
    }

    public DayTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_day_tab, this);
        // Because inflate attaches the layout to this view, findViewById finds both children here.
        // setSelectType and setTitle depend on these lookups succeeding.
        container = (LinearLayout) findViewById(R.id.day_tab_view);
        title = (TextView) findViewById(R.id.day_tab_title);
    }

    /**
     * 设置是否选中
     * @param selected true 选中 / false 未选中
     */
    public void setSelectType(boolean selected){
        if (selected){
            container.setBackgroundResource(R.drawable.bg_select_day);
        }else {
            container.setBackgroundResource(R.drawable.bg_unselect_day);
        }
    }

    /**
     * 设置标题
     * @param titleValue 标题文字
     */
    public void setTitle(String titleValue){
        title.setText(titleValue);
    }
}
