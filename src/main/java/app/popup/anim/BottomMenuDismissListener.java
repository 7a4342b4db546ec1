/*
 * Click listener that closes a bottom menu popup; BottomMenuCallbackListener runs the menu
 * callback but leaves the popup open.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.widget.popup.BottomMenuPopupView;

public final class BottomMenuDismissListener implements View.OnClickListener {
    public final BottomMenuPopupView popup;

    public BottomMenuDismissListener(BottomMenuPopupView bottomMenuPopupView) {
        this.popup = bottomMenuPopupView;
    }

    /**
     * Forwards to the popup's dismiss(), whichever view was clicked.
     */
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
