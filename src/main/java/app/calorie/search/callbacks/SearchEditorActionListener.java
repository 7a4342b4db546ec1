/*
 * Turns every editor action from the search field, whatever its action id or key event, into a
 * click on the search button, so a keyboard submit runs the same click handling as a tap.
 */
package app.calorie.search.callbacks;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalnevia.func.R;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CalorieSearchActivity activity;

    public SearchEditorActionListener(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Activity act = this.activity;
        ((TextView) act.findViewById(R.id.tv_to_search)).performClick();
        // Returning true marks the action as consumed.
        return true;
    }
}
