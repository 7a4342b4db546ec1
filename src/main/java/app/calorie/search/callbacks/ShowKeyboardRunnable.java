/*
 * Asks for the soft keyboard on the search activity's search field; a failure from the input
 * method service is printed and otherwise ignored.
 */
package app.calorie.search.callbacks;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalnevia.func.R;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

public final class ShowKeyboardRunnable implements Runnable {
    public final CalorieSearchActivity activity;

    public ShowKeyboardRunnable(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity act = this.activity;
        // The field is looked up by id on each run, and the flags value 1 passed below is
        // InputMethodManager.SHOW_IMPLICIT.
        EditText text = act.findViewById(R.id.et_search);
        try {
            ((InputMethodManager) act.getSystemService("input_method")).showSoftInput(text, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
