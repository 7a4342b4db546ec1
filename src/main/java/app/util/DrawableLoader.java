/*
 * Loads a drawable resource through the application context and sets its bounds to its minimum
 * size; a null id yields null.
 */
package app.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralredex.dietplan.DietPlanApp;

public final class DrawableLoader {
    public static final Drawable getDrawable(Integer id) {
        if (id != null) {
            Drawable icon = ContextCompat.getDrawable(DietPlanApp.instance, id);
            // Preset bounds let it be drawn where existing bounds are used, such as
            // TextView.setCompoundDrawables.
            if (icon != null)
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            return icon;
        }
        return null;
    }
}
