/*
 * Runs the welcome screen. A pager is backed by WelcomeAdapter and watched by WelcomePageListener,
 * and the ready text starts the flow through WelcomeStartClick. performDataRequest rebuilds a row
 * of three indicator dots, the first wider and opaque, matching the three pages the adapter
 * repeats.
 */
package com.ralredex.dietplan.module.guide.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.guide.welcome.WelcomePageListener;
import app.guide.welcome.WelcomeStartClick;
import app.util.CommonUtils;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;

public final class WelcomeActivity extends BaseActivity {

    public WelcomeAdapter adapter;
    public ViewPager2 pager;

    @Override
    public int provideContentView() {
        return 2131492947;
    }

    @Override
    public void onViewInitialized() {
        pager = findViewById(R.id.guide_pager_layout);
        if (pager != null) {
            // Reuses an existing adapter, so running this again keeps the same instance and its
            // data.
            if (adapter == null) {
                adapter = new WelcomeAdapter();
            }
            pager.setAdapter(adapter);
            pager.registerOnPageChangeCallback(new WelcomePageListener(this));
        }
        CommonUtils.setOnClick(((TextView) findViewById(R.id.guide_tip_ready_view)), new WelcomeStartClick(this));
    }

    @Override
    public void performDataRequest() {
        // Clear layout once
        ((LinearLayout) findViewById(R.id.guide_indicator_group)).removeAllViews();
        // Create indicator dots, the first one wider
        int itemWidth = CommonUtils.dp2px(6.0F);
        int itemStartWidth = CommonUtils.dp2px(15.0F);
        // Three dots, one for each distinct page that WelcomeAdapter cycles through.
        for (int i = 0; i < 3; i++) {
            View view = new View(this);
            view.setBackgroundResource(2131099765);
            // A 3 dp radius is half the 6 dp dot height, which rounds the dot ends fully.
            CommonUtils.setCornerRadius(view, CommonUtils.dp2px(3.0F));

            LinearLayout.LayoutParams params;
            // The first dot starts as the selected one: 15 dp wide and fully opaque. The rest are
            // 6 dp squares at 30% alpha.
            if (i == 0) {
                view.setAlpha(1.0F);
                params = new LinearLayout.LayoutParams(itemStartWidth, itemWidth);
            } else {
                view.setAlpha(0.3F);
                params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            }
            // Half the dot height in pixels on each side. If dp2px(6) is 18 px, each side gets 9
            // px, so neighbouring dots sit 18 px apart.
            int margin = itemWidth / 2;
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
            ((LinearLayout) findViewById(R.id.guide_indicator_group)).addView(view, params);
        }
    }

}
