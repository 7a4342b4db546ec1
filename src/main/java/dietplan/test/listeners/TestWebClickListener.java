/*
 * Click handler that opens the web screen from the test activity, passing a fixed title and page
 * address as extras.
 */
package dietplan.test.listeners;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.settings.web.WebActivity;
import com.ralredex.dietplan.module.test.TestActivity;

/**
 * 测试页面点击监听.
 */
public final class TestWebClickListener implements View.OnClickListener {

    /**
     * 测试界面对象.
     */
    private final TestActivity activity;

    public TestWebClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity context = activity;
        Intent intent = new Intent(context, WebActivity.class);
        // WebActivity reads these two keys, web_title and web_url, so the names must match its
        // side.
        intent.putExtra("web_title", "test");
        intent.putExtra("web_url", "http://app.example/h5/dzh.html#/food-pay-6");
        context.startActivity(intent);
    }
}
