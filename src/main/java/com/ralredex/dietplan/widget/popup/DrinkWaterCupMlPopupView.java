/*
 * Centered dialog for entering a cup size in millilitres, prefilled with the given text.
 * Confirming is delegated to CupMlConfirmListener, which gets this popup and can reach its
 * callback. The close icon dismisses without calling back.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.popup.anim.CupMlConfirmListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

public final class DrinkWaterCupMlPopupView extends CenterPopupView {
    /**
     * Initial content of the input field; null or empty leaves the field as the layout defines it.
     */
    public final String text;
    public final OnCallbackListener callback;

    public DrinkWaterCupMlPopupView(Context context, String text, OnCallbackListener callback) {
        super(context);
        this.text = text;
        this.callback = callback;
    }


    @Override
    public void onCreate() {
        if (this.text != null && this.text.length() != 0) {
            EditText editText = findViewById(R.id.et_content);
            editText.setText(this.text);
            // Puts the cursor after the prefilled text: "250" selects position 3.
            editText.setSelection(this.text.length());
        }

        ImageView closeImg = findViewById(R.id.close_img);
        closeImg.setOnClickListener(v -> dismiss());

        TextView okTv = findViewById(R.id.btn_add);
        okTv.setOnClickListener(new CupMlConfirmListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cup_ml_layout;
    }

    /**
     * Class-level constant with value 0; nothing in this class reads it.
     */
    public static final int defaultTag = 0;

    /**
     * Receives the entered value as an Integer.
     */
    public interface OnCallbackListener {
        void onCall(Integer value);
    }
}
