/*
 * Rounds a view's outline using the size of the view stored at construction, not the view passed
 * to getOutline, with a float corner radius.
 */
package app.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewRoundOutline extends ViewOutlineProvider {
    public final View view;
    public final float radius;

    public ViewRoundOutline(View view, float radius) {
        this.view = view;
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline == null) {
            return;
        }
        outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), radius);
    }
}
