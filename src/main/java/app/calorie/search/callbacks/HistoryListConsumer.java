/*
 * Shows the stored search history on the search screen. A null or empty list hides the history
 * section. Otherwise, if the section is not yet visible, it is made visible, and a new
 * SearchFlexAdapter with a HistoryItemClickListener over the same list is set on the history
 * RecyclerView. If the section is already visible, nothing is rebuilt and the shown items stay as
 * they were.
 */
package app.calorie.search.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevia.func.R;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;
import com.jalnevia.func.module.calorie.search.SearchFlexAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class HistoryListConsumer implements Consumer {
    public final CalorieSearchActivity activity;

    public HistoryListConsumer(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        CalorieSearchActivity act = this.activity;
        List history = (List) obj;
        if ((history == null) || (history.isEmpty())) {
            ((LinearLayout) act.findViewById(R.id.vg_search_history)).setVisibility(View.GONE);
        } else if (((LinearLayout) act.findViewById(R.id.vg_search_history)).getVisibility() != 0) {
            ((LinearLayout) act.findViewById(R.id.vg_search_history)).setVisibility(View.VISIBLE);
            act.historyAdapter = new SearchFlexAdapter(act);
            act.historyAdapter.setItems(history);
            SearchFlexAdapter adapter = act.historyAdapter;
            if (adapter != null) {
                // The click listener gets the same list as the adapter, so tapped positions line
                // up with the words shown.
                adapter.itemClickListener = new HistoryItemClickListener(act, history);
            }

            ((RecyclerView) act.findViewById(R.id.rv_search_history)).setAdapter(act.historyAdapter);
        }
    }
}
