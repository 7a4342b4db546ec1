/*
 * Empties the search box of the calorie search activity when the clear control is clicked.
 */
package app.calorie.search.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevia.func.R;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

public final class ClearTextClickListener implements View.OnClickListener {
    public final CalorieSearchActivity activity;

    public ClearTextClickListener(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The field is looked up by id on every click and its text is replaced with an empty
        // NORMAL buffer.
        Activity activity = this.activity;
        ((EditText) activity.findViewById(R.id.et_search)).setText("", TextView.BufferType.NORMAL);
    }
}
