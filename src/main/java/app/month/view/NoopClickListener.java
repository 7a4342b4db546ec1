package app.month.view;

import android.view.View;

/**
 * Click listener with an empty onClick; setting it makes a view clickable without any action.
 */
public class NoopClickListener implements View.OnClickListener {

    public NoopClickListener(DataItemProvider dataItemProvider) {
    }

    @Override
    public void onClick(View v) {

    }
}
