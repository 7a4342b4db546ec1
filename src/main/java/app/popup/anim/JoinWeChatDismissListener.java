/*
 * Click listener that closes the join popup it was built with; it neither saves nor reports
 * anything, so it fits any close control there.
 */
package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.widget.popup.JoinWeChatPopupView;

public final class JoinWeChatDismissListener implements View.OnClickListener {
    public final JoinWeChatPopupView popup;

    public JoinWeChatDismissListener(JoinWeChatPopupView joinWeChatPopupView) {
        this.popup = joinWeChatPopupView;
    }

    /**
     * Forwards to the popup's dismiss(), whichever view was clicked.
     */
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
