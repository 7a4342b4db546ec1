/*
 * Cancelable loading dialog that shows message text with no title, no background dim and a
 * transparent window. message is read once in onInitializeView, so it must be set before the view
 * is built; later changes are not shown.
 */
package com.lanlelin.container.toast;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanlelin.container.R;
import com.lanlelin.container.fragment.CysBaseDialogFragment;

public class LoadingDialogToast extends CysBaseDialogFragment{

    public CharSequence message;
    public TextView contentText;

    @Override
    public int inflateContentView() {
        return R.layout.cys_toast_tip_loading_layout;
    }

    @Override
    public void onInitializeView(View contentView) {
        contentText = contentView.findViewById(R.id.toast_tip_center_content);
        contentText.setText(message);
        setCancelable(true);
        try {
            // getDialog may be null, and a feature request can throw. Both cases are caught here,
            // so the text stays set even when window styling fails.
            Dialog dialog = getDialog();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null){
                // A dim of 0 leaves the screen behind the dialog undarkened.
                window.setDimAmount(0.0f);
                window.setBackgroundDrawableResource(R.drawable.cys_transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
