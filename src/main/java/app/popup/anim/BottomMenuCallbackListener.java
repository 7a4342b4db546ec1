package app.popup.anim;

import android.view.View;

import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.widget.popup.BottomMenuPopupView;

public final class BottomMenuCallbackListener implements View.OnClickListener {
    public final BottomMenuPopupView popup;

    public BottomMenuCallbackListener(BottomMenuPopupView bottomMenuPopupView) {
        this.popup = bottomMenuPopupView;
    }

    /**
     * Does not call dismiss(), so the popup stays; a null callback makes the click a no-op.
     */
    public final void onClick(View view) {
        OnNoParamsListener callback = this.popup.callback;
        if (callback != null) {
            callback.onCall();
        }
    }
}
