/*
 * Checks the edited text and starts saving it. The trimmed input must be non-empty and at most 10
 * characters, and the stored habit must already have been loaded by HabitDescLoadTask.
 */
package app.habit.activity.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;

public final class HabitDescSaveClickListener implements View.OnClickListener {

    public final HabitDescEditActivity activity;

    public HabitDescSaveClickListener(HabitDescEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.descEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonUtils.showToast("请输入您的习惯名称");
        } else if (content.length() > 10) {
            CommonUtils.showToast("名称不能超过10个字");
        } else if (activity.habitDietPlan == null) {
            // The stored habit is not loaded yet, so there is nothing to save.
        } else {
            // The description is set on the in-memory habit first because HabitDescSaveTask writes
            // that same object back to the database.
            activity.habitDietPlan.setDesc(content);
            activity.showLoading();
            CommonUtils.runTask(new HabitDescSaveTask(activity, "", content));
        }
    }
}
