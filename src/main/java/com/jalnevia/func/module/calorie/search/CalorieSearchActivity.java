package com.jalnevia.func.module.calorie.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calorie.search.callbacks.BackClickListener;
import app.calorie.search.callbacks.ClearHistoryClickListener;
import app.calorie.search.callbacks.ClearTextClickListener;
import app.calorie.search.callbacks.ErrorIgnoreConsumer;
import app.calorie.search.callbacks.HistoryListConsumer;
import app.calorie.search.callbacks.HistoryLoader;
import app.calorie.search.callbacks.SearchClickListener;
import app.calorie.search.callbacks.SearchEditorActionListener;
import app.calorie.search.callbacks.SearchHistoryStore;
import app.calorie.search.callbacks.ShowKeyboardRunnable;

import com.jalnevia.func.R;
import com.jalnevia.func.base.activity.RecipeBaseActivity;
import com.jalnevia.func.module.calorie.check.CalorieListFragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Food or sport calorie search. The box (et_search) runs a search with tv_to_search or the
 * keyboard's action (SearchClickListener): the first search puts a CalorieListFragment for the
 * word into search_content_container, later ones ask that fragment's view model again. Each
 * searched word goes to the front of the history kept per search type (SearchHistoryStore, saved
 * by CacheStore under "calorie_history" + getHistoryKey()); the history shows as tags under
 * vg_search_history while the box is empty, a tag searches again, tv_clear_history empties it.
 * <p>
 * spMode is the list's check mode: a tapped result opens its detail page instead of the amount
 * dialog that adds it to the menu being built (after which this screen closes).
 */
public class CalorieSearchActivity extends RecipeBaseActivity {

    public static final int TYPE_FOOD = 0;
    public static final int TYPE_SPORT = 1;

    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_HINT = "hint";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CHECK = "isCheck";

    /** A word searched as soon as the screen opens; empty for none. */
    public String keyword = "";
    /** The search box's hint; empty for the default hint of the search type. */
    public String hint = "";
    /** TYPE_FOOD or TYPE_SPORT. */
    public int type = TYPE_FOOD;
    /** Check mode: results open their detail page rather than being added. */
    public boolean spMode;

    public CalorieListFragment listFragment;
    public SearchFlexAdapter historyAdapter;
    public Disposable historyDisposable;

    /**
     * Opens the search screen. keyword is searched at once when not empty, hint replaces the
     * box's default hint when not empty, type is TYPE_FOOD (0) or TYPE_SPORT (1), checkMode as
     * in CalorieListFragment. A null context does nothing.
     */
    public static void start(Context context, String keyword, String hint, int type, boolean checkMode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CalorieSearchActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_HINT, hint);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CHECK, checkMode);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isSport() {
        return type == TYPE_SPORT;
    }

    /**
     * Food and sport searches keep separate histories.
     */
    public final String getHistoryKey() {
        return isSport() ? "_sport" : "_food";
    }

    /**
     * The history key the clear dialog empties: the one of the current search type.
     */
    public final String currentKeyword() {
        return getHistoryKey();
    }

    /**
     * The adapter of the history tags (null until a history has been shown).
     */
    public final SearchFlexAdapter getAdapter() {
        return historyAdapter;
    }

    @Override
    public int provideContentView() {
        return R.layout.recipe_activity_calorie_search;
    }

    @Override
    public void onHandleArguments(@NonNull Bundle data) {
        String word = data.getString(KEY_KEYWORD);
        keyword = word == null ? "" : word;
        String text = data.getString(KEY_HINT);
        hint = text == null ? "" : text;
        type = data.getInt(KEY_TYPE, TYPE_FOOD);
        spMode = data.getBoolean(KEY_CHECK, false);
    }

    @Override
    public void onViewInitialized() {
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        EditText searchView = findViewById(R.id.et_search);
        searchView.setHint(!TextUtils.isEmpty(hint) ? hint
                : getString(isSport() ? R.string.recipe_sport_search_hint : R.string.recipe_calorie_search_hint));
        searchView.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchView.addTextChangedListener(new SearchTextWatcher());
        final View clearView = findViewById(R.id.iv_clear);
        clearView.setOnClickListener(new ClearTextClickListener(this));
        clearView.setVisibility(View.GONE);
        findViewById(R.id.tv_to_search).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.tv_clear_history).setOnClickListener(new ClearHistoryClickListener(this));
        RecyclerView historyView = findViewById(R.id.rv_search_history);
        historyView.setLayoutManager(new GridLayoutManager(this, 3));
        showDefault();
        if (TextUtils.isEmpty(keyword) && handler != null) {
            handler.postDelayed(new ShowKeyboardRunnable(this), 300L);
        }
    }

    @Override
    public void performDataRequest() {
        loadHistory();
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    /**
     * Puts the word in the box and runs the search, as a tap on tv_to_search does.
     */
    public final void search(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        EditText searchView = findViewById(R.id.et_search);
        searchView.setText(word);
        searchView.setSelection(word.length());
        findViewById(R.id.tv_to_search).performClick();
    }

    /**
     * Reads the history of this search type off the main thread; HistoryListConsumer shows it
     * (or hides the panel when there is none).
     */
    public final void loadHistory() {
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        historyDisposable = Flowable.create(new HistoryLoader(SearchHistoryStore.getInstance(), getHistoryKey()), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryListConsumer(this), ErrorIgnoreConsumer.INSTANCE);
    }

    /**
     * Back to the start state: no result list (the next search makes a new one), the default
     * panel shown and the history read again.
     */
    public final void showDefault() {
        if (listFragment != null) {
            try {
                getSupportFragmentManager().beginTransaction().remove(listFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            listFragment = null;
        }
        findViewById(R.id.search_content_container).setVisibility(View.GONE);
        findViewById(R.id.vg_no_result).setVisibility(View.GONE);
        findViewById(R.id.ns_default).setVisibility(View.VISIBLE);
        // hidden first so that HistoryListConsumer rebuilds the tags from the fresh list
        findViewById(R.id.vg_search_history).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (historyDisposable != null) {
            historyDisposable.dispose();
            historyDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the clear icon while the box holds text; emptying the box goes back to the start
     * state with the history.
     */
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean empty = s == null || s.length() == 0;
            findViewById(R.id.iv_clear).setVisibility(empty ? View.GONE : View.VISIBLE);
            if (empty) {
                showDefault();
                loadHistory();
            }
        }
    }
}
