package com.drarorix.push.api;

import com.drarorix.push.entity.MCmdMessage;
import com.drarorix.push.entity.MCustomMessage;
import com.drarorix.push.entity.MNotificationMessage;
import com.drarorix.push.entity.MPushMessage;
import com.drarorix.push.entity.PushClientType;

/**
 * What the push module tells the app, each with the push channel it came through.
 */
public interface IPushMessageListener {

    void onAliasOperatorResult(MPushMessage message, PushClientType type);

    void onCheckTagOperatorResult(MPushMessage message, PushClientType type);

    void onCommandResult(MCmdMessage message, PushClientType type);

    void onConnected(boolean connected, PushClientType type);

    void onFeedbackOperatorResult(MPushMessage message, PushClientType type);

    /** A custom (pass-through) message arrived. */
    void onMessage(MCustomMessage message, PushClientType type);

    void onNotifyMessageArrived(MNotificationMessage message, PushClientType type);

    void onNotifyMessageDismiss(MNotificationMessage message, PushClientType type);

    /** The user tapped a notification; notificationExtras holds its click payload (JSON). */
    void onNotifyMessageOpened(MNotificationMessage message, PushClientType type);

    /** This device registered; registrationId is its push id. */
    void onRegister(String registrationId, PushClientType type);

    /** Result of a tag operation; getTags() holds the tags concerned. */
    void onTagOperatorResult(MPushMessage message, PushClientType type);
}
