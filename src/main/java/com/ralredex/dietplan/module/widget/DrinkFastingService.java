/*
 * Foreground service that drives the drink-and-fasting widget. Once created, it posts an ongoing
 * notification and starts a Timer that broadcasts UPDATE_TIMER to DrinkFastingWidgetProvider every
 * second, which makes the widget redraw. The widget provider starts it through startTimerService
 * when the widget is enabled and stops it in onDisabled. onDestroy cancels the timer so that no
 * ticks outlive the service.
 */
package com.ralredex.dietplan.module.widget;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.util.Logger2;

import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.R;

import java.util.Timer;
import java.util.TimerTask;

public final class DrinkFastingService extends Service {
    /**
     * Id of the foreground notification; startForeground does not accept zero.
     */
    public int notificationId = 29;
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * match.
     */
    public String channelId = "com.ralredex.dietplan.widget";

    public Timer timer;

    /**
     * On Android O and later the service has to be started with startForegroundService and must
     * then call startForeground promptly, which onCreate does. Failures to start are only logged.
     */
    public static final void startTimerService() {
        try {
            Application app = DietPlanApp.instance;
            Intent intent = new Intent(app, DrinkFastingService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.startForegroundService(intent);
            } else {
                app.startService(intent);
            }
        } catch (Exception me) {
            Logger2.logError("TimerService", "Exception: " + me.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        final String mChannelId = channelId;
        // On O and later a notification needs an existing channel. This one is created without
        // sound, vibration or lights so the every-second widget updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            String channelName = "断食计划喝水组件";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(mChannelId, channelName, importance);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Context context2 = getApplicationContext();

        // If startForeground throws, the error is only logged and the timer below still starts.
        try {
            startForeground(notificationId, new NotificationCompat.Builder(context2, channelId)
                    .setAutoCancel(true)
                    .setContentTitle("断食计划喝水组件")
                    .setContentText("若桌面计时出现停止情况，点击组件可恢复计时")
                    .setSmallIcon(R.drawable.ic_notification)
                    .build());
        } catch (Exception e) {
            Logger2.logError("TimerService", "onCreateException: " + e.getMessage());
        }


        // The task runs on the Timer's own thread: the first tick is immediate, then one every
        // 1000 ms. The explicit component lets the broadcast reach the manifest-registered
        // provider.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Application app2 = DietPlanApp.instance;
                Intent intent = new Intent("com.ralredex.dietplan.appwidget.action.UPDATE_TIMER");
                intent.setComponent(new ComponentName(DietPlanApp.instance, DrinkFastingWidgetProvider.class));
                app2.sendBroadcast(intent);
            }
        }, 0, 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The notification is removed, then the timer thread is cancelled and dropped.
        stopForeground(true);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

}
