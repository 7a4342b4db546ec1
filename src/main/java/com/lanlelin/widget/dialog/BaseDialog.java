/*
 * Base for the app's dialogs: it keeps the constructing Context and runs show() and dismiss() only
 * while AppUtils.isContextAlive accepts that context, swallowing any exception.
 * getDialogLayoutParams() gives subclasses a width of screen width minus 80dp with wrap-content
 * height, which each subclass passes to setContentView in onCreate.
 */
package com.lanlelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import util.kit.EmuiUtils;
import app.common.util.AppUtils;

/**
 * 基类
 */
public class BaseDialog extends Dialog {

    public Context context;

    public BaseDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    /**
     * 获取 Dialog 的布局参数：宽度为屏幕宽度减去 80dp，高度自适应
     *
     * @return LayoutParams
     */
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        // Screen width is read through the application context, not through the dialog's own
        // context.
        Context context = AppUtils.appContext;
        int base = EmuiUtils.BASE;
        int width = 0;
        WindowManager wm;
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (context != null) {
            try {
                wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(outMetrics);
                width = outMetrics.widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Width starts at 0, so if the display cannot be read only the subtraction remains; with a
        // 1080 px screen at density 3, 1080 - 240 = 840 px.
        width -= AppUtils.dpToPx(80.0F);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new ViewGroup.LayoutParams(width, height);
    }

    @Override
    public void dismiss() {
        try {
            // Checking isShowing() skips dismissing a dialog that is not shown; exceptions from a
            // window that is already gone are caught.
            if (isShowing() && AppUtils.isContextAlive(context)) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            if (AppUtils.isContextAlive(context)) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
