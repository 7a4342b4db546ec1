/*
 * Test screen built on BaseActivity's hooks. It inflates its layout, looks up two text views and
 * attaches click listeners that open the web-content and device-ID test flows.
 */
package com.ralredex.dietplan.module.test;

import android.widget.TextView;

import dietplan.test.listeners.TestDeviceClickListener;
import dietplan.test.listeners.TestWebClickListener;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;

public class TestActivity extends BaseActivity {

    public TextView firstButton;
    public TextView secondButton;

    @Override
    public int provideContentView() {
        return R.layout.activity_test;
    }

    @Override
    public void onViewInitialized() {

        firstButton = findViewById(R.id.id_tv_test_web_content);
        // The second view uses the id id_tv_um_id from activity_test.
        secondButton = findViewById(R.id.id_tv_um_id);

    }

    @Override
    public void performDataRequest() {

        // The listeners are attached to views found in onViewInitialized, so that hook has to run
        // before this one.
        firstButton.setOnClickListener(new TestWebClickListener(this));

        secondButton.setOnClickListener(new TestDeviceClickListener(this));

    }

}
