/*
 * Closes the calorie search screen by finishing its activity when the back view is clicked;
 * nothing else is done first.
 */
package app.calorie.search.callbacks;

import android.app.Activity;
import android.view.View;

import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CalorieSearchActivity activity;

    public BackClickListener(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity act = this.activity;
        act.finish();
    }
}
