/*
 * Shows one reusable loading dialog with a message and closes it when a CountdownDismissTimer runs
 * out, or earlier through dismissLoading. The dialog is created on first use and kept in the
 * dialog field. The timer field is set in showLoading and cleared in dismissLoading. Both entry
 * points catch any exception and print its stack trace.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public final class LoadingDialogHelper {
    public AlertDialog dialog;
    public CountDownTimer timer;


    /**
     * showLoading displays nothing unless this is an Activity.
     */
    public Context context;

    public LoadingDialogHelper(Context context) {

        this.context = context;

    }

    public void dismissLoading() {
        try {
            CountDownTimer countDownTimer = this.timer;
            // The dialog is only closed while a timer is attached
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // Clearing the field makes a second call skip this block.
                this.timer = null;
                AlertDialog alertDialog = this.dialog;
                if (alertDialog != null && alertDialog.isShowing()) {
                    // cancel also fires any cancel listener before the dialog is dismissed.
                    this.dialog.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLoadingShowing() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            return false;
        }
        return alertDialog.isShowing();
    }


    public void showLoading(String msg, boolean cancelable, long delayMillis) {
        try {
            if (this.dialog == null) {
                this.dialog = new AlertDialog.Builder(this.context, 2131820877).create();
            }
            // A dialog already showing keeps its message and its running timer; the new message
            // and delay are dropped.
            if (isLoadingShowing()) {
                return;
            }
            Context context = this.context;
            if (context instanceof Activity) {
                // Finishing Activities get no dialog.
                if (!((Activity) context).isFinishing()) {
                    this.dialog.setCancelable(cancelable);
                    // The content view is set only after show, replacing the builder dialog's own
                    // layout.
                    this.dialog.show();
                    Window window = this.dialog.getWindow();
                    if (window != null) {
                        // Undimmed window whose content is the loading layout
                        window.setDimAmount(0.0f);
                        View inflate = LayoutInflater.from(this.context).inflate(2131492989, null);
                        window.setContentView(inflate);
                        ((TextView) inflate.findViewById(2131297055)).setText(msg);
                        // The countdown lasts delayMillis and ticks every 1000 ms to no effect;
                        // its onFinish calls back into dismissLoading.
                        this.timer = new CountdownDismissTimer(this, delayMillis, 1000);
                        this.timer.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
