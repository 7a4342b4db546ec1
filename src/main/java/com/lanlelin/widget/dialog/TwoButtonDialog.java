/*
 * General two-button prompt: callers set contentText, confirmText, cancelText, centerContent and
 * listener on public fields, and onCreate reads them once to build the view. Unlike the other
 * dialogs it takes a real Context and the uc_customDialog style. Cancel and confirm taps go to
 * TwoButtonCancelListener and TwoButtonConfirmListener, each constructed with this dialog.
 */
package com.lanlelin.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.ui.dialog.listener.TwoButtonCancelListener;
import app.ui.dialog.listener.TwoButtonConfirmListener;

import com.lanlelin.widget.R;

/**
 * 通用提示框
 */
public class TwoButtonDialog extends BaseDialog {

    /**
     * Not read in this class; the click listener objects receive the dialog, through which this
     * public field can be reached.
     */
    public ClickListener listener;
    public boolean centerContent = false; // 内容居中显示
    /**
     * These texts must be set before the first show(), because onCreate copies them into the views
     * only once.
     */
    public CharSequence cancelText;   // 取消
    public CharSequence confirmText;  // 确认
    public CharSequence contentText;  // 内容
    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView contentView;

    public TwoButtonDialog(Context context) {
        super(context, R.style.uc_customDialog);
        // The BaseDialog constructor already stores context, so this assigns the same value again.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 弹窗
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cys_dialog_two_button, null);
        setContentView(view, getDialogLayoutParams());

        // 获取控件
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

        AppUtils.setVisibility(TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE, titleView);
        if (titleView != null) {
            titleView.setText(null);
        }

        // Empty content hides the view; otherwise the text is set and, because the size condition
        // receives null and TextUtils.isEmpty(null) is true, its size becomes 18dp.
        if (TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(contentText);
            if (TextUtils.isEmpty(null)) {
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            }
        }

        // Gravity is applied even when the content view is hidden, which has no visible effect
        // then.
        if (centerContent) {
            contentView.setGravity(Gravity.CENTER);
        }

        // Empty confirm or cancel text keeps the layout's default labels.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        // cancelView, confirmView and contentView are used without null checks, so the layout must
        // contain these ids.
        cancelView.setOnClickListener(new TwoButtonCancelListener(this));
        confirmView.setOnClickListener(new TwoButtonConfirmListener(this));
    }

    public interface ClickListener {
        void onCancel(TwoButtonDialog dialog);
        void onConfirm(TwoButtonDialog dialog);
    }
}
