/*
 * Turns the seven-day recipe response into the detail screen. It sets the title, loads the banner
 * image, decides whether the intro link row is visible and builds one tab per day in the
 * horizontal strip. It writes recipeTitle and recipeSubtitle on the activity, and
 * WebLinkClickListener later reads them to open the intro page. A single DayRecipeBinder is shared
 * by all tabs, and day 0 is shown at once without a tap.
 */
package c.l.a.c.b.recipe;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;
import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.main.recipe.SevenDaysHorizontalView;
import com.ralredex.dietplan.module.main.recipe.SevenDaysRecipeDetailActivity;
import com.ralredex.dietplan.module.main.recipe.seven.DayTabView;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.recipe.RecipeSevenDaysInfo;

import java.util.List;

public class SevenDaysCallback extends BaseSubscriber {

    public final SevenDaysRecipeDetailActivity activity;

    public SevenDaysCallback(SevenDaysRecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, CysResponse response) {
        RecipeSevenDaysInfo result = (RecipeSevenDaysInfo) o;
        activity.hideLoading();
        if (result != null) {
            RecipeSevenDaysInfo.InfoBean info = result.getInfo();
            // A null or empty name falls back to the fixed title, and the same text serves as the
            // title bar and as the web page title.
            String title = (result.getName() == null || "".equals(result.getName())) ? "食谱" : result.getName();
            activity.recipeSubtitle = title;
            activity.titleView.setTitle(title);
            // Without an info block there is no image host, so only the placeholder image is shown
            // and the intro row's visibility is left as it was.
            if (info == null) {
                GlideImageEngine engine = (GlideImageEngine) AppUtils.createImageEngine(activity.posterImage);
                engine.placeHolder(2131231540);
                engine.display();
            } else {
                // The host is stored in the shared AppUtils.extraInfo and prefixed to both the
                // intro path and the banner path. For example, host "h/" and intro "a.html" give a
                // recipeTitle of "h/a.html".
                AppUtils.extraInfo = result.getInfo() != null ? result.getInfo().getImageHost() : "";
                activity.recipeTitle = AppUtils.extraInfo + result.getIntroUrl();
                String imgUrl = AppUtils.extraInfo + result.getBanner();
                GlideImageEngine engine = (GlideImageEngine) AppUtils.createImageEngine(activity.posterImage);
                engine.loadUrl(imgUrl);
                engine.placeHolder(2131231540);
                engine.display();
                // The intro link row is shown only when the response has a non-empty intro path.
                boolean hasIntro = result.getIntroUrl() != null && !TextUtils.isEmpty(result.getIntroUrl());
                activity.rootLayout.setVisibility(hasIntro ? View.VISIBLE : View.GONE);
            }

            List<RecipeSevenDaysInfo.RecipeBean> list = result.getRecipe();
            // No tabs are built and the content frame is left untouched when the recipe list is
            // null or empty.
            if (list != null && !list.isEmpty()) {
                SevenDaysHorizontalView daysView = activity.daysView;
                int size = list.size();
                DayRecipeBinder binder = new DayRecipeBinder(activity, result, list);
                LinearLayout container = daysView.daysContainer;
                // Existing tabs are cleared, so a repeated response does not add a second set.
                if (container != null) {
                    container.removeAllViews();
                }
                // Each tab gets its own DayTabClickListener, but all of them share the strip view
                // and the binder, so selection state lives in the strip's selectedIndex.
                for (int index = 0; index < size; index++) {
                    DayTabView tab = new DayTabView(daysView.getContext());
                    tab.setSelectType(false);
                    // Tab titles are 1-based, so index 0 is labelled day 1 and a seven-item list
                    // gives tabs for days 1 to 7.
                    tab.setTitle("第" + (index + 1) + "天");
                    tab.setOnClickListener(new DayTabClickListener(daysView, binder));
                    // the first day starts selected
                    if (index == 0) {
                        // The first tab is selected and its day is bound before the tab is added,
                        // so day one's meals appear without a tap.
                        tab.setSelectType(true);
                        binder.onCall(0);
                    }
                    daysView.daysContainer.addView(tab);
                }
            }
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        activity.hideLoading();
    }

}
