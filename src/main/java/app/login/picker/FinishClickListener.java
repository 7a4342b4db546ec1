/*
 * Click listener that calls finish on the given LoginPickerFragment whenever its view is clicked.
 */
package app.login.picker;

import android.view.View;

import com.melvetro.login.main.widget.imagepicker.ui.LoginPickerFragment;

public final class FinishClickListener implements View.OnClickListener {
    public final LoginPickerFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.finish();
    }

    public FinishClickListener(LoginPickerFragment fragment) {
        this.fragment = fragment;
    }

}
