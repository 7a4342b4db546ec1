/*
 * Handles the submit click on the calorie search screen by reading the search box and, when it
 * holds text, logging an event chosen by the activity's mode, hiding the keyboard and showing
 * results. The first search builds a list fragment, stores it in the activity's listFragment and
 * swaps it into the result container. Later searches reuse that fragment and reload its first page
 * with the new word. Each search then hands the word and the activity's history key to a history
 * store on a new thread.
 */
package app.calorie.search.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import app.util.CommonUtils;

import com.jalnevia.func.R;
import com.jalnevia.func.RecipeSDK;
import com.jalnevia.func.module.calorie.check.CalorieListFragment;
import com.jalnevia.func.module.calorie.check.CalorieListViewModel;
import com.jalnevia.func.module.calorie.check.CalorieSortBean;
import com.jalnevia.func.module.calorie.search.CalorieSearchActivity;
import com.jalnevia.func.module.calorie.search.bean.SearchWord;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Source of the views, the mode flags, the history key and the shared listFragment that this
     * listener reads and sets.
     */
    public final CalorieSearchActivity activity;

    public SearchClickListener(CalorieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalorieSearchActivity act = this.activity;
        String input = ((EditText) act.findViewById(R.id.et_search)).getText().toString();
        // Empty text ends the click here: no event is logged, the keyboard stays open and no
        // history is written.
        if (!((input == null) || (input.length() == 0))) {
            // spMode is checked first, so it decides the event name even when isSport() is also
            // true.
            if (act.spMode) {
                CommonUtils.trackEvent("sp_search_enter");
            } else if (act.isSport()) {
                CommonUtils.trackEvent("jl_sport_search_enter");
            } else {
                CommonUtils.trackEvent("jl_search_enter");
            }

            // "input_method" is the input method service name, so this gets the keyboard manager;
            // flags 0 hide it with no extra conditions.
            InputMethodManager inputManager = (InputMethodManager) RecipeSDK.getContext().getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(((EditText) act.findViewById(R.id.et_search)).getWindowToken(), 0);
            // A null fragment means no search has shown results yet on this screen.
            if (act.listFragment == null) {
                CalorieSortBean sortBean = new CalorieSortBean();
                sortBean.name = ((EditText) act.findViewById(R.id.et_search)).getText().toString();
                // The typed word goes in as the sort name; sport mode passes a fixed label as the
                // last argument, other modes pass an empty one.
                CalorieListFragment fragment = CalorieListFragment.newInstance(sortBean, null, act.spMode, act.isSport() ? "\u8fd0\u52a8" : "");
                act.listFragment = fragment;
                fragment.dataCallBack = new CalorieSearchDataCallback(act);
                // The count starts at zero for the new list.
                fragment.dataCount = 0;
                ((NestedScrollView) act.findViewById(R.id.ns_default)).setVisibility(View.GONE);
                ((RelativeLayout) act.findViewById(R.id.vg_no_result)).setVisibility(View.GONE);
                ((FrameLayout) act.findViewById(R.id.search_content_container)).setVisibility(View.VISIBLE);
                CalorieListFragment listFragment = act.listFragment;
                try {
                    FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.search_content_container, listFragment);
                    // Allowing state loss avoids an exception if the activity's state is already
                    // saved, but the commit may then not survive a restore.
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    // A failed transaction is only printed; the views above have already been
                    // switched to the container.
                    e.printStackTrace();
                }
            } else {
                ((RelativeLayout) act.findViewById(R.id.vg_no_result)).setVisibility(View.GONE);
                CalorieListFragment listFragment = act.listFragment;
                String keyword = ((EditText) act.findViewById(R.id.et_search)).getText().toString();
                CalorieListViewModel viewModel = listFragment.viewModel;
                // The new word replaces the last one as the list's name, so its first page and
                // any later load-more ask for it, even where the last word's list had ended.
                listFragment.sortName = keyword;
                if (viewModel != null) {
                    listFragment.recyclerView.setCanLoadMore(true);
                    // The list's own request by name, with its sort type. If the view model is
                    // not yet set, nothing is requested.
                    listFragment.loadPage(1);
                }
            }

            SearchWord searchWord = new SearchWord();

            String word = ((EditText) act.findViewById(R.id.et_search)).getText().toString();
            searchWord.id = word;
            searchWord.word = word;
            // Timestamp of this search, in milliseconds since the epoch.
            searchWord.updateTime = System.currentTimeMillis();
            SearchHistoryStore searchHistoryStore = SearchHistoryStore.getInstance();
            String key = act.getHistoryKey();
            Objects.requireNonNull(searchHistoryStore);
            if (!TextUtils.isEmpty(word)) {
                HistorySaver source = new HistorySaver(searchHistoryStore, key, word);
                // With DROP, items emitted while the subscriber has no outstanding demand are
                // discarded.
                BackpressureStrategy strategy = BackpressureStrategy.DROP;
                Objects.requireNonNull(strategy, "mode is null");
                // The history write runs on a new thread, and its result is delivered to the
                // subscriber on the main thread.
                new FlowableCreate<String>(source, strategy).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HistorySubscriber(searchHistoryStore));
            }
        }
    }
}
