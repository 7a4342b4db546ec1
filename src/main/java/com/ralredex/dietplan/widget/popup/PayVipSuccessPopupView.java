/*
 * Centered success dialog that shows the given message, or a default text when none is given. Its
 * single button runs the optional callback and then closes the dialog.
 */
package com.ralredex.dietplan.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public class PayVipSuccessPopupView extends CenterPopupView {
    public OnNoParamsListener callback;
    public String message;

    /**
     * The activity serves as the popup's context; message and callback are only stored here and
     * used in onCreate.
     */
    public PayVipSuccessPopupView(FragmentActivity activity, String message, OnNoParamsListener callback) {
        super(activity);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pay_vip_success;
    }

    @Override
    public void onCreate() {
        TextView textView = findViewById(R.id.payTypeTv);
        // A null or empty message falls back to the default text; any other string is shown as
        // given.
        textView.setText(message != null && !"".equals(message) ? message : "成功升级为会员");
        TextView textView2 = findViewById(R.id.btn_add);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; when present it runs before dismiss().
                if (callback != null) {
                    callback.onCall();
                }
                // Runs on every tap, whether or not a callback was supplied.
                dismiss();
            }
        });

    }
}
