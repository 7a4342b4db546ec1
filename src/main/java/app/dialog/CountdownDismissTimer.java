/*
 * Countdown that closes a LoadingDialogHelper's dialog when it ends, if that dialog is still
 * showing; its ticks do nothing.
 */
package app.dialog;

import android.os.CountDownTimer;

public class CountdownDismissTimer extends CountDownTimer {
    public final LoadingDialogHelper helper;

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }

    public CountdownDismissTimer(LoadingDialogHelper helper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        if (this.helper.isLoadingShowing()) {
            // dismissLoading also cancels this timer and clears the helper's timer field.
            this.helper.dismissLoading();
        }
    }
}
