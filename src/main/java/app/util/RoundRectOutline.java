/*
 * Clips a view to a rounded rectangle covering its full current size, using a fixed corner radius
 * in pixels supplied at construction.
 */
package app.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutline extends ViewOutlineProvider {

    public final int radius;

    public RoundRectOutline(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
