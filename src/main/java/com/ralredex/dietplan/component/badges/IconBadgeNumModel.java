/*
 * Declares one call that takes an Application, a Notification and an int, returns a Notification,
 * and may throw any Exception.
 */
package com.ralredex.dietplan.component.badges;

import android.app.Application;
import android.app.Notification;

public interface IconBadgeNumModel {
    Notification setIconBadgeNum(Application application, Notification notification, int num) throws Exception;
}
