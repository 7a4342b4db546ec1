/*
 * Forwards name-only statistics events to DietPlanHelper.trackEvent; the overload with a parameter
 * map ignores its arguments.
 */
package app.util.sdk;

import com.jalnevia.func.api.IStaticsCallback;

import java.util.Map;

import app.dietplan.util.DietPlanHelper;

public final class StatisticsEventCallback implements IStaticsCallback {
    @Override
    public void onEvent(String eventName) {
        DietPlanHelper.trackEvent(eventName);
    }

    @Override
    public void onEvent(String s, Map<String, String> map) {

    }
}
