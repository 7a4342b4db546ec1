/*
 * Plays short haptic pulses through the system Vibrator, scaled by a power factor and reached
 * through the shared instance. A call within 30 ms of the last accepted one is dropped, and each
 * accepted call first cancels any running vibration.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.RequiresApi;

import com.ralredex.dietplan.DietPlanApp;

public final class VibrationHelper {

    public final Vibrator getVibrator() {
        return (Vibrator) DietPlanApp.instance.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static long lastVibrateTime = 0L;

    /**
     * 震动器
     * @param power 强度
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final synchronized void vibrate2(float power) {
        long now = System.currentTimeMillis();
        // 距上次震动不足 30ms 时忽略
        if((now - lastVibrateTime)<30){
            return;
        }
        lastVibrateTime = now;

        // 取消之前的震动
        getVibrator().cancel();

        final long vibrateTimeUnit = 40;
        // Duration is 40 × power ms and amplitude is 80 × power, so power 1 gives a 40 ms pulse at
        // amplitude 80. VibrationEffect accepts amplitudes from 1 to 255, so power must lie
        // roughly between 0.0125 and 3.18.
        final int defaultAmplitude = (int) (power*(float)vibrateTimeUnit*2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((Vibrator) DietPlanApp.instance
                .getSystemService(Context.VIBRATOR_SERVICE)).hasAmplitudeControl()) {
            getVibrator().vibrate(
                    VibrationEffect.createOneShot((long) (vibrateTimeUnit*power),defaultAmplitude)
            );
        } else {
            // Without amplitude control, only the duration reflects power.
            getVibrator().vibrate((long) (vibrateTimeUnit*power));
        }
    }

    public static final VibrationHelper instance = new VibrationHelper();
}
