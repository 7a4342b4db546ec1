/*
 * Bottom-sheet popup built on XPopup's BottomPopupView. When created, it reads the current hour,
 * clears the alert message text and wires click handlers onto views from its layout. The close
 * image and the second message text each dismiss the popup, and the add button gets its own
 * handler.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;

import java.util.Calendar;

public final class FastingAlertPopupView extends BottomPopupView {

    public static final int defaultTag = 0;

    /**
     * Protected on a final class, so only code in this package can construct it.
     */
    protected FastingAlertPopupView(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        final Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        final TextView alertMessage = findViewById(R.id.fasting_alert_message);
        float hour = currentHour;
        int noonCompare = hour > 12.0f ? 1 : hour == 12.0f ? 0 : -1;
        alertMessage.setText("");
        final ImageView closeImg = findViewById(R.id.close_img);
        closeImg.setOnClickListener(v -> dismiss());

        final TextView message2 = findViewById(R.id.message_tv2);

        message2.setOnClickListener(v -> dismiss());

        TextView okTv = findViewById(R.id.btn_add);

        okTv.setOnClickListener(v -> {
            throw null;
        });
    }

    @Override
    public void onDismiss() {
        throw null;
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout into the bottom container, and the findViewById lookups in
        // onCreate rely on the ids it defines.
        return R.layout.popup_fasting_alert_layout;
    }

    public interface OnOkCallback {
        void onOk();
    }

    public interface OnDismissCallback {
        void onDismiss();
    }
}
