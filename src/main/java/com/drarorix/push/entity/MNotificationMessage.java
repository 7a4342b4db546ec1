package com.drarorix.push.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * notification消息
 */
public class MNotificationMessage implements Serializable {
    /**
     * The app key.
     */
    public String appkey;

    /**
     * No serialVersionUID is declared, so the default one is derived from the class shape. Adding,
     * removing or retyping a field makes earlier serialized copies unreadable.
     */
    public String msgId;

    /**
     * The context.
     */
    public Context context;

    /**
     * The notification content.
     */
    public String notificationContent;

    /**
     * The notification alert type.
     */
    public int notificationAlertType;

    /**
     * The notification title.
     */
    public String notificationTitle;

    /**
     * The notification small icon.
     */
    public String notificationSmallIcon;

    /**
     * The notification large icon.
     */
    public String notificationLargeIcon;

    /**
     * The notification extras.
     */
    public String notificationExtras;

    /**
     * The notification style.
     */
    public int notificationStyle;

    /**
     * The notification builder id.
     */
    public int notificationBuilderId;

    /**
     * The notification big text.
     */
    public String notificationBigText;

    /**
     * The notification big picture path.
     */
    public String notificationBigPicPath;

    /**
     * The notification inbox.
     */
    public String notificationInbox;

    /**
     * The notification priority.
     */
    public int notificationPriority;

    /**
     * The notification category.
     */
    public String notificationCategory;

    /**
     * The notification id.
     */
    public int notificationId;

    /**
     * The user defined argument value.
     */
    public String developerArg0;

    /**
     * The platform ID.
     */
    public int platform;

    /**
     * The app id.
     */
    public String appId;

    /**
     * The notification type.
     */
    public int notificationType;

    /**
     * The notification channel id.
     */
    public String notificationChannelId;

    /**
     * The task id.
     */
    public String taskId;

    /**
     * The notification push channel.
     */
    public String pushChannel;

    /**
     * The device registration id.
     */
    public String regId;

    /**
     * Prints all 25 fields in declaration order, with context shown through its own toString.
     * Unset ints print 0 and unset strings print 'null', so an explicit 0 and a missing value look
     * the same.
     */
    @Override
    public String toString() {
        return "MNotificationMessage{" +
                "appkey='" + appkey + '\'' +
                ", msgId='" + msgId + '\'' +
                ", context=" + context +
                ", notificationContent='" + notificationContent + '\'' +
                ", notificationAlertType=" + notificationAlertType +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationSmallIcon='" + notificationSmallIcon + '\'' +
                ", notificationLargeIcon='" + notificationLargeIcon + '\'' +
                ", notificationExtras='" + notificationExtras + '\'' +
                ", notificationStyle=" + notificationStyle +
                ", notificationBuilderId=" + notificationBuilderId +
                ", notificationBigText='" + notificationBigText + '\'' +
                ", notificationBigPicPath='" + notificationBigPicPath + '\'' +
                ", notificationInbox='" + notificationInbox + '\'' +
                ", notificationPriority=" + notificationPriority +
                ", notificationCategory='" + notificationCategory + '\'' +
                ", notificationId=" + notificationId +
                ", developerArg0='" + developerArg0 + '\'' +
                ", platform=" + platform +
                ", appId='" + appId + '\'' +
                ", notificationType=" + notificationType +
                ", notificationChannelId='" + notificationChannelId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", pushChannel='" + pushChannel + '\'' +
                ", regId='" + regId + '\'' +
                '}';
    }
}
