/*
 * Receives push SDK callbacks and mostly just logs them under "MOB_PUSH_TAG". Two callbacks act on
 * the message. onRegister saves the registration ID to the network cache. onNotifyMessageOpened
 * reads the notification's JSON extras into a PushContent and relaunches the app's launcher
 * activity. A "web" click type adds a deep link carrying the click URL, while "native" only brings
 * the app up.
 */
package app.util.sdk;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.util.Logger2;

import com.drarorix.push.api.IPushMessageListener;
import com.drarorix.push.entity.MCmdMessage;
import com.drarorix.push.entity.MCustomMessage;
import com.drarorix.push.entity.MNotificationMessage;
import com.drarorix.push.entity.MPushMessage;
import com.drarorix.push.entity.PushClientType;
import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.repository.bean.push.PushContent;

import app.store.cache.CacheManager;
import util.kit.GsonUtils;

public final class PushMessageListener implements IPushMessageListener {
    @Override
    public void onAliasOperatorResult(MPushMessage mPushMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onAliasOperatorResult>>" + mPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(MPushMessage mPushMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onCheckTagOperatorResult>>" + mPushMessage.toString());
    }

    @Override
    public void onCommandResult(MCmdMessage mCmdMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onCommandResult>>" + mCmdMessage.toString());
    }

    @Override
    public void onConnected(boolean b, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onConnected>>" + b);
    }

    @Override
    public void onFeedbackOperatorResult(MPushMessage mPushMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onFeedbackOperatorResult>>" + mPushMessage.toString());
    }

    @Override
    public void onMessage(MCustomMessage mCustomMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onMessage>>" + mCustomMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(MNotificationMessage mNotificationMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onNotifyMessageArrived>>" + mNotificationMessage.toString());
    }

    @Override
    public void onNotifyMessageDismiss(MNotificationMessage mNotificationMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onNotifyMessageDismiss>>" + mNotificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(MNotificationMessage mNotificationMessage, PushClientType pushClientType) {
        Log.d("MOB_PUSH_TAG","onNotifyMessageOpened>>" + mNotificationMessage.toString());
        // Extras are expected as JSON; a null or empty string skips all handling, as does a null
        // result from GsonUtils.
        String notificationExtras = mNotificationMessage.notificationExtras;
        if (!TextUtils.isEmpty(notificationExtras)) {
            PushContent pushContent = GsonUtils
                    .fromJson(notificationExtras, PushContent.class);
            if (pushContent != null) {
                String clickType = pushContent.getClick_type();
                // Click types other than "web" and "native" are ignored, and a "web" push with a
                // null or empty URL does nothing.
                if ("web".equals(clickType)) {
                    String click_url = pushContent.getClick_url();
                    if (click_url != null && !"".equals(click_url)) {
                        // The package manager supplies the app's own launch intent, which is used
                        // only for its component.
                        PackageManager packageManager = DietPlanApp.instance.getApplicationContext()
                                .getPackageManager();

                        //应用打开的页面
                        Intent launchIntentForPackage = packageManager
                                .getLaunchIntentForPackage(DietPlanApp.instance.getApplicationContext()
                                        .getPackageName());

                        // A new MAIN/LAUNCHER intent is built and only the launch activity's
                        // component is copied into it. If the package has no launch intent, the
                        // component stays null and the intent is left implicit.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName component = null;
                        //组件设置
                        if(launchIntentForPackage!=null){
                            component = launchIntentForPackage.getComponent();
                        }
                        intent.setComponent(component);
                        if (!"".equals(click_url)) {
                            intent.putExtra("intent_value", "dietplan://web?query=" + click_url);
                        }
                        DietPlanApp.instance.getApplicationContext().startActivity(intent);
                    }
                } else if ("native".equals(clickType)) {
                    PackageManager packageManager = DietPlanApp.instance.getApplicationContext()
                            .getPackageManager();
                    //应用打开的页面
                    Intent launchIntentForPackage = packageManager
                            .getLaunchIntentForPackage(DietPlanApp.instance.getApplicationContext().getPackageName());
                    // Builds the same launcher intent as the web case but without the intent_value
                    // extra, so it only brings up the launch activity.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName component = null;
                    //组件设置

                    if(launchIntentForPackage!=null){
                        component = launchIntentForPackage.getComponent();
                    }
                    intent.setComponent(component);
                    DietPlanApp.instance.getApplicationContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onRegister(String registrationId, PushClientType pushClientType) {
        if (!TextUtils.isEmpty(registrationId)) {
            // Empty IDs are not saved, so a previously stored ID is kept.
            CacheManager.getNetworkCache().saveString("mob_push_registration_id", registrationId);
        }
        Log.d("MOB_PUSH_TAG","onRegister>>" + registrationId);
    }

    @Override
    public void onTagOperatorResult(MPushMessage mPushMessage, PushClientType pushClientType) {
        String tagsLog = "tags>>>" + mPushMessage.getTags().toString();
        // The tag list is written under a second log tag only when Logger2 logging is on; the full
        // message is logged either way.
        if (Logger2.isLogEnabled() && tagsLog != null) {
            Log.d("BeeWeatherLog", tagsLog);
        }
        Log.d("MOB_PUSH_TAG","onTagOperatorResult>>" + mPushMessage.toString());
    }
}
