/*
 * Relays a retry click to the layout's clickListener, read when the click happens, so a listener
 * set later still fires; a null listener does nothing.
 */
package app.recipe.loading.click;

import android.view.View;

import com.jalnevia.func.base.widget.loading.RecipeLoadingLayout;

public class RetryClickListener implements View.OnClickListener {
    public final RecipeLoadingLayout layout;

    public RetryClickListener(RecipeLoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        RecipeLoadingLayout.IClickListener clickListener = layout.clickListener;
        if (null != clickListener) {
            clickListener.onErrorBtnClick();
        }
    }
}
