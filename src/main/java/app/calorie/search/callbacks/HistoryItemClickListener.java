/*
 * Reruns a search when a history entry is tapped. It first logs an analytics event picked by mode,
 * with spMode checked before the sport flag. It then takes the tapped word from the list the
 * adapter was built with and passes it to the activity's search method.
 */
package app.calorie.search.callbacks;

import android.view.View;

import app.util.CommonUtils;

import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;
import com.jalnevia.func.module.calorie.search.bean.OnItemClickListener;

import java.util.List;

public final class HistoryItemClickListener implements OnItemClickListener {
    public final CalorieSearchActivity activity;
    public final List list;

    public HistoryItemClickListener(CalorieSearchActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onItemClick(View view, int position) {
        String eventName;
        CalorieSearchActivity activity = this.activity;
        List list = this.list;
        if (activity.spMode) {
            CommonUtils.trackEvent("sp_search_history");
        } else {
            if (activity.isSport()) {
                eventName = "jl_sport_search_history";
            } else {
                eventName = "jl_search_history";
            }
            CommonUtils.trackEvent(eventName);
        }
        // position indexes the list captured at construction, so it must match the adapter's
        // items; each entry is cast to String.
        Object item = list.get(position);
        activity.search((String) item);
    }
}
