/*
 * Decides whether to prompt the user to add the drink fasting widget. It asks AppWidgetManager for
 * placed instances of DrinkFastingWidgetProvider, and shows the popup only when none exist and the
 * given key is not yet flagged in the network cache. The flag is saved from the popup's listener,
 * so each call can show the popup again until that callback has run.
 */
package app.widget.drink;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import app.store.cache.CacheManager;

import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.widget.popup.FastingDrinkWidgetPopupView;

public class DrinkWidgetHelper {

    private DrinkWidgetHelper() {

    }

    public static class SingletonHolder {
        /**
         * The holder class is initialized on first access, which gives a lazily created instance
         * without explicit locking.
         */
        public final static DrinkWidgetHelper instance = new DrinkWidgetHelper();
    }

    /**
     * 判断 Widget 是否存在
     */
    public static boolean hasWidgetInstalled(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DrinkFastingWidgetProvider.class);
        // Both a null array and an empty array mean no widget is placed.
        int[] widgetIds = widgetManager.getAppWidgetIds(componentName);
        return widgetIds != null && widgetIds.length > 0;
    }

    /**
     * 不存在 Widget 时，显示一次 Widget Popup
     */
    public final void showWidgetPopupOnce(Context context, String key) {
        if (hasWidgetInstalled(context)) return;
        Boolean isPopupShowed = CacheManager.getNetworkCache().getBoolean(key, false);
        if (isPopupShowed) return;
        FastingDrinkWidgetPopupView.create(context, new OnNoParamsListener() {
            @Override
            public void onCall() {
                CacheManager.getNetworkCache().saveBoolean(key, true);
            }
        }).show();
    }
}
