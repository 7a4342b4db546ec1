/*
 * ViewPager whose swipe paging can be switched off (it is off by default) and whose one-argument
 * setCurrentItem always jumps without animation.
 */
package com.ralredex.dietplan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DietPlanNoScrollViewPager extends ViewPager {
    //true不可以滑动
    public boolean noScroll = true;
    public DietPlanNoScrollViewPager(Context context) {
        super(context);
    }

    public DietPlanNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 去掉页面切换时的滑动翻页效果
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The two-argument form keeps the caller's smoothScroll choice.
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     *  是否拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // noScroll = true，false为正常情况。
        if (noScroll) {
            // Returning false here and in onTouchEvent leaves touches to the children and the
            // parent, so a swipe never changes the page while noScroll is set.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 是否可以消费触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // noScroll = true，false为正常情况。
        if (noScroll){
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
