/*
 * Shows a notice with a single button. onCreate inflates the layout and sets it as the content,
 * then finds the content text and the button. It hides the content view when the text is empty and
 * sets it otherwise, then binds the button to a OneButtonDismissListener built with this dialog.
 * show() is overridden so that a failure while showing is printed rather than thrown.
 */
package com.lanlelin.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.listener.OneButtonDismissListener;

import com.lanlelin.widget.R;

/**
 * 提示框，一个按钮
 */
public class OneButtonDialog extends BaseDialog {

    public static final int defaultValue = Color.TRANSPARENT;
    public TextView contentView;
    public TextView knowView;

    /**
     * Protected, so only subclasses or code in this package can construct it.
     */
    protected OneButtonDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 弹窗
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cys_dialog_one_buttom, null);
        setContentView(view, getDialogLayoutParams());

        // 获取控件
        contentView = (TextView) findViewById(R.id.tv_content);
        knowView = (TextView) findViewById(R.id.tv_know);

        if (TextUtils.isEmpty(null)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(null);
        }

        if (!TextUtils.isEmpty(null)) {
            knowView.setText(null);
        }

        // knowView is not null-checked, so the layout must contain tv_know or this throws.
        knowView.setOnClickListener(new OneButtonDismissListener(this));
    }

    @Override
    public void show() {
        // Any exception from super.show() is caught and its stack trace printed, so the caller
        // gets no error when the dialog fails to appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single callback is for the one button and receives the dialog.
     */
    public interface ClickListener {
        void onConfirm(OneButtonDialog dialog);
    }
}
