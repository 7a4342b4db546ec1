/*
 * Shows a scrolling-wheel text picker. onCreate inflates the layout, sets it as the content, and
 * fetches the title, wheel, confirm and cancel views into public fields. It sets the wheel's
 * offset and selection to 0 and calls setItems only when AppUtils.areAllCollectionsNonEmpty
 * returns true. It then sets the title and button texts and binds cancel to a WheelDismissListener
 * and confirm to a WheelClickListener, each built with this dialog. OnSelectListener separates a
 * choice, reported as an int offset, from a cancel.
 */
package com.lanlelin.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.ui.dialog.listener.WheelClickListener;
import app.ui.dialog.listener.WheelDismissListener;

import com.lanlelin.widget.R;
import com.lanlelin.widget.view.wheel.WheelView;

import java.util.Collection;

/**
 * 文本滚轴列表选择框
 */
public class WheelDialog extends BaseDialog {

    public static final int defaultValue = Color.TRANSPARENT;
    public TextView titleView;
    public WheelView wheelView;
    public TextView confirmView;
    public TextView cancelView;

    /**
     * Protected, so only subclasses or code in this package can construct it; 0 is passed to
     * BaseDialog.
     */
    protected WheelDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 弹窗
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cys_dialog_wheel, null);
        setContentView(view, getDialogLayoutParams());

        // 获取控件
        titleView = (TextView) findViewById(R.id.tv_title);
        wheelView = (WheelView) findViewById(R.id.wv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        // 填充数据
        if (wheelView != null) {
            // Wheel setup runs only when the layout yields a WheelView; offset and selection are
            // both set to 0 before any items are loaded.
            wheelView.setOffset(0);
            wheelView.setSeletion(0);

            if (AppUtils.areAllCollectionsNonEmpty(new Collection[]{null})) {
                wheelView.setItems(null);
            }
        }

        AppUtils.setVisibility(TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE, titleView);
        if (titleView != null) {
            titleView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            cancelView.setText(null);
        }

        // The cancel and confirm views are used without a null check, so the layout must contain
        // tv_cancel and tv_confirm or this throws.
        cancelView.setOnClickListener(new WheelDismissListener(this));
        confirmView.setOnClickListener(new WheelClickListener(this));
    }

    /**
     * onSelect carries the dialog and an int offset, so a handler can map the offset back to its
     * item list.
     */
    public interface OnSelectListener {
        void onSelect(WheelDialog dialog, int offset);
        void onCancel(WheelDialog dialog);
    }
}
