/*
 * On click, opens the web screen with the intro address and title that SevenDaysCallback stored on
 * the activity, passed as the web_url and web_title extras. Both values are read at click time, so
 * the latest response's values are used.
 */
package c.l.a.c.b.recipe;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.recipe.SevenDaysRecipeDetailActivity;
import com.ralredex.dietplan.module.settings.web.WebActivity;

public final class WebLinkClickListener implements View.OnClickListener {

    public final SevenDaysRecipeDetailActivity activity;

    public WebLinkClickListener(SevenDaysRecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String url = activity.recipeTitle;
        String title = activity.recipeSubtitle;
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }
}
