package app.common.base.util

import android.content.Context

/**
 * Screen measurements for popups that size themselves from the display.
 */
object ScreenUtils {

    /**
     * Width of the display in px, from the context's own resources (so a Robolectric or
     * multi-window configuration is honoured).
     */
    @JvmStatic
    fun getDisplayWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
