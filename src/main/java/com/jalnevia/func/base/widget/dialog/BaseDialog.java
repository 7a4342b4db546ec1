/*
 * Base for the module's dialogs. It picks a default theme and sizes the content to the screen
 * width less side margins. Once the layout from getLayoutId is set, it runs the subclass hooks
 * initView, initData and setListeners in that order. show and dismiss do nothing when the stored
 * context fails CommonUtils.isContextValid, and they print any exception instead of throwing it.
 */
package com.jalnevia.func.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;

import com.jalnevia.func.R;

public abstract class BaseDialog extends Dialog {
    public Context context;

    public BaseDialog(Context context, int themeResId) {
        // A theme id of 0 selects R.style.customDialog.
        super(context, themeResId == 0 ? R.style.customDialog : themeResId);
        this.context = context;
    }

    @Override
    public void dismiss() {
        try {
            // Skips dismissing a dialog that is not showing or whose context is no longer valid.
            if (!isShowing() || !CommonUtils.isContextValid(context)) return;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // 左右各留 40dp 边距
        Context context1 = getContext();
        // Margin in pixels, with the 0.5 rounding to the nearest pixel. At density 3.0: 3.0 × 80 +
        // 0.5 = 240.5, truncated to 240, so a 1080 px screen gives an 840 px wide dialog.
        int dp = context1 == null ? 0 : (int) (getContext().getResources().getDisplayMetrics().density * 80.0f + 0.5f);
        setContentView(inflate, new ViewGroup.LayoutParams(screenWidth - dp, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The hooks run after setContentView so that findViewById inside them finds the inflated
        // views.
        initView();
        initData();
        setListeners();
    }

    @Override
    public void show() {
        try {
            if (!CommonUtils.isContextValid(context)) return;
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListeners() {

    }

    public void initView() {

    }

    public abstract int getLayoutId();

    public void initData() {

    }
}
