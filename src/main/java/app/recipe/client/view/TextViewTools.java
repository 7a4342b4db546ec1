package app.recipe.client.view;

import android.view.View;
import android.widget.TextView;

/**
 * Text helpers for views looked up in a page's root view.
 */
public final class TextViewTools {

    private TextViewTools() {
    }

    /**
     * Sets the text of the TextView with this id under root; a missing root or view is ignored.
     */
    public static void setText(View root, int id, CharSequence text) {
        if (root == null) {
            return;
        }
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
