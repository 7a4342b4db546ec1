/*
 * Runnable that clamps the week plan description to three lines and shows the open_des_tv toggle
 * when tv_describe spans more than three lines. Before the TextView has a layout, getLineCount
 * returns 0, so nothing changes.
 */
package app.diet.plan.detail;

import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.plan.WeekDietPlanDetailActivity;

public class DescriptionTrimTask implements Runnable {
    public final WeekDietPlanDetailActivity activity;
    public DescriptionTrimTask(WeekDietPlanDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // 最多显示3行, 超过3行则开启折叠功能
        if(((TextView)activity.findViewById(R.id.tv_describe)).getLineCount() > 3 ) {
            // 设置最多显示3行
            ((TextView)activity.findViewById(R.id.tv_describe)).setMaxLines(3);
            // 打开[展开 -]按钮
            TextView openTopDesTv = activity.findViewById(R.id.open_des_tv);
            openTopDesTv.setVisibility(View.VISIBLE);
        }
    }
}
