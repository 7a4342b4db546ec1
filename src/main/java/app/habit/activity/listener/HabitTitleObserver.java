/*
 * LiveData observer that applies an edited description string to the detail screen. A null or
 * empty value is ignored. For any other value, the hint is refreshed only when the habit is of
 * type 0, and the description text is replaced.
 */
package app.habit.activity.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;

public class HabitTitleObserver implements Observer<Object> {

    public final HabitDetailActivity activity;

    public HabitTitleObserver(HabitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        String content = (String) t;
        if (!TextUtils.isEmpty(content)) {
            if (activity.habit != null && activity.habit.getType() == 0) {
                activity.hintText.setText(StringHelper.newBuilderString("").append(CommonUtils.formatHint(content)).toString());
            }
            activity.descText.setText(StringHelper.newBuilderString("").append(content).toString());
        }
    }
}
