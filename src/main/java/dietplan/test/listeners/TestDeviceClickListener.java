/*
 * Click handler that opens the device screen from the test activity.
 */
package dietplan.test.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralredex.dietplan.module.test.DeviceActivity;
import com.ralredex.dietplan.module.test.TestActivity;

/**
 * 测试页面点击监听.
 */
public final class TestDeviceClickListener implements View.OnClickListener {

    /**
     * 测试界面对象.
     */
    private final TestActivity activity;

    public TestDeviceClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity context = activity;
        Bundle bundle = new Bundle();
        // The Bundle goes in as startActivity's options argument, not as Intent extras, so
        // DeviceActivity receives nothing from it.
        context.startActivity(new Intent(context, DeviceActivity.class), bundle);
    }
}
