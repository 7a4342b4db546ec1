/*
 * Shows short toasts and guards them by swapping each toast's internal message handler, reached
 * through reflection on the private Toast fields mTN and mHandler, for a SafeHandler that catches
 * and prints exceptions raised while the toast's messages are dispatched. showCustomToast builds a
 * centred toast from a layout. On API 30 and above it does so only while the app process is in the
 * foreground, and otherwise it falls back to showToast. showToast keeps the last plain toast in
 * currentToast and cancels it before showing the next one.
 */
package app.toast;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.AppUtils;

import com.lanlelin.container.R;

import java.lang.reflect.Field;
import java.util.Iterator;

public class ToastUtils {
    public static Field toastTnField;
    public static Field handlerField;

    static {
        try {
            // If either field lookup fails, the field stays null. hookToast then throws inside its
            // own try, prints the error, and the toast is shown unwrapped.
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The wrapper keeps the original handler as its target, so messages still reach the toast's
     * own handling; only exceptions escaping dispatch are swallowed.
     */
    public static void hookToast(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义toast
     *
     * @param msg
     */
    public static void showCustomToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // Custom-view toasts are only shown while the app's process is in the foreground
            boolean foreground = false;
            try {
                Context appContext = AppUtils.appContext;
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                // A null process list, or no entry matching the package name, leaves foreground
                // false and sends the message to the plain toast.
                if (activityManager != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.processName.equals(appContext.getPackageName())) {
                            int importance = info.importance;
                            // Foreground is true only for these three importance values.
                            foreground = importance == 100 || importance == 200 || importance == 325;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!foreground) {
                showToast(msg);
                return;
            }
        }
        try {
            // The empty text is never seen: setView below replaces the default view. Custom toasts
            // are not stored in currentToast, so showToast does not cancel them.
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

            hookToast(toast);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.cys_toast_tip_center_layout, null);
            ImageView iconView = view.findViewById(R.id.cys_toast_tip_center_icon);
            TextView textView = view.findViewById(R.id.toast_tip_center_content);
            iconView.setVisibility(View.GONE);

            textView.setText(msg);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Toast currentToast;

    public static void showToast(String message) {
        try {
            // Cancelling the previous toast makes rapid calls replace the visible toast instead of
            // queueing behind it.
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = Toast.makeText(AppUtils.appContext, message, Toast.LENGTH_SHORT);
            hookToast(currentToast);
            currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler is created on the thread that calls hookToast and delegates handleMessage to the
     * wrapped handler.
     */
    public static class SafeHandler extends Handler {
        public Handler target;

        public SafeHandler(Handler handler) {
            this.target = handler;
        }

        /**
         * 将错误捕获，防止弹框显示导致崩溃
         *
         * @param msg msg
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // With a null target, messages reaching handleMessage are dropped silently.
            if (this.target != null) {
                target.handleMessage(msg);
            }
        }
    }
}
