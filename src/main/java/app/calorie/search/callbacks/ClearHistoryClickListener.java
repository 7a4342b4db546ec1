/*
 * Asks for confirmation before search history is cleared. A click opens a TwoButtonDialog, with
 * its confirm, cancel and message texts set here. The clearing itself is left to a
 * HistoryClearListener bound to the same activity.
 */
package app.calorie.search.callbacks;

import android.view.View;

import com.jalnevia.func.base.widget.dialog.TwoButtonDialog;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final CalorieSearchActivity activity;

    public ClearHistoryClickListener(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalorieSearchActivity act = this.activity;
        TwoButtonDialog dialog = new TwoButtonDialog(act);
        dialog.confirmText = "\u786e\u5b9a";
        dialog.cancelText = "\u53d6\u6d88";
        dialog.content = "\u786e\u5b9a\u6e05\u7a7a\u6240\u6709\u8bb0\u5f55\uff1f";
        dialog.listener = new HistoryClearListener(act);
        dialog.show();
    }
}
