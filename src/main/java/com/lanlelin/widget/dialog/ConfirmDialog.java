/*
 * Builds a confirmation dialog. onCreate inflates its layout and sets it as the content using
 * BaseDialog's layout params. It then looks up the title, subtitle, close, cancel and confirm
 * views into public fields, which callers fill in and wire up.
 */
package com.lanlelin.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelin.widget.R;

/**
 * 确认弹窗
 */
public class ConfirmDialog extends BaseDialog {

    public TextView titleView;    // 标题
    public TextView subtitleView; // 内容
    public ImageView closeView;   // 关闭按钮
    public TextView cancelView;   // 取消按钮
    public TextView confirmView;  // 确认按钮

    /**
     * Protected, so only subclasses or code in this package can create it; 0 is passed through to
     * BaseDialog's constructor.
     */
    protected ConfirmDialog(Context context) {
        super(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 弹窗
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cys_dialog_confirm, null);
        // Content must be set before the findViewById calls below, or they find nothing; the
        // public fields stay null until onCreate has run.
        setContentView(view, getDialogLayoutParams());

        // 获取控件
        closeView = findViewById(R.id.tv_close);
        ImageView iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_sure);
    }


    /**
     * The handler receives the dialog itself, so it can read the fields or dismiss it.
     */
    public interface OnClickListener {
        void onClick(final ConfirmDialog dialog);
    }
}
