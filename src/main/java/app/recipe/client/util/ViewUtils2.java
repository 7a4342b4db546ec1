package app.recipe.client.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * Null-safe view helpers of the recipe and calorie screens. Sizes are in pixels; views looked up
 * by id inside a root that lacks them are skipped.
 */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    public static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setClickListener(View root, int id, View.OnClickListener listener) {
        View view = root == null ? null : root.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setOnClickListener(View root, int id, View.OnClickListener listener) {
        setClickListener(root, id, listener);
    }

    public static void bindClick(View root, int id, View.OnClickListener listener) {
        setClickListener(root, id, listener);
    }

    /**
     * Binds a click and gives the view a tag, which the listener reads back (the number keys use
     * their digit).
     */
    public static void bindTagClick(View root, int id, Object tag, View.OnClickListener listener) {
        View view = root == null ? null : root.findViewById(id);
        if (view != null) {
            view.setTag(tag);
            view.setOnClickListener(listener);
        }
    }

    /**
     * The text of the TextView with the given id inside root.
     */
    public static void setText(View root, int id, CharSequence text) {
        View view = root == null ? null : root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setFormattedText(TextView view, String format, Object... args) {
        if (view != null && format != null) {
            view.setText(String.format(Locale.getDefault(), format, args));
        }
    }

    public static void setTextSizeAndColor(TextView view, int textSizePx, int color) {
        if (view == null) {
            return;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setTextColor(color);
    }

    /**
     * A title-bar button: its text size, and its text and icons in the colour; the icons are drawn
     * sizePx square.
     */
    public static void setIconSizeAndColor(TextView view, int sizePx, int color) {
        if (view == null) {
            return;
        }
        setTextSizeAndColor(view, sizePx, color);
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                Drawable tinted = DrawableCompat.wrap(drawables[i].mutate());
                DrawableCompat.setTint(tinted, color);
                tinted.setBounds(0, 0, sizePx, sizePx);
                drawables[i] = tinted;
            }
        }
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setTitleStyle(TextView view, String title, int textSizePx, int color) {
        if (view == null) {
            return;
        }
        view.setText(title);
        setTextSizeAndColor(view, textSizePx, color);
    }
}
