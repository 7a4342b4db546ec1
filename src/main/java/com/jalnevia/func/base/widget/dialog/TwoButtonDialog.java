/*
 * Confirm/cancel dialog with an optional message. Callers set content, confirmText, cancelText and
 * listener on the public fields before the dialog is first shown. BaseDialog.onCreate reads them
 * only once, through initView, initData and setListeners in that order. Cancel closes the dialog
 * and then notifies the listener, while confirm only notifies it.
 */
package com.jalnevia.func.base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnevia.func.R;

public class TwoButtonDialog extends BaseDialog{
    public ClickListener listener;
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;
    public String content;
    public String confirmText;
    public String cancelText;
    public TwoButtonDialog(Context context) {
        super(context, 0);
        this.context = context;
        this.context = context;
    }

    @Override
    public void setListeners() {
        super.setListeners();

        View.OnClickListener onCancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before onCancel is called.
                dismiss();
                if (listener != null) {
                    listener.onCancel(TwoButtonDialog.this);
                }
            }
        };

        View.OnClickListener onConfirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the dialog; onConfirm must call dismiss if the dialog
                // should close.
                if (listener != null) {
                    listener.onConfirm(TwoButtonDialog.this);
                }
            }
        };

        // Both views are found in initView, which BaseDialog runs first, so the layout must
        // contain tv_cancel and tv_confirm.
        cancelView.setOnClickListener(onCancelClickListener);
        confirmView.setOnClickListener(onConfirmClickListener);
    }

    @Override
    public void initView() {
        super.initView();
        contentView = (TextView) findViewById(R.id.tv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recipe_dialog_two_button;
    }

    @Override
    public void initData() {
        super.initData();
        // A null or empty message hides the content view with GONE, so it takes no space.
        if(TextUtils.isEmpty(content)){
            contentView.setVisibility(View.GONE);
        }else{
            contentView.setText(content);
        }

        // An empty button text keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(confirmText)){
            confirmView.setText(confirmText);
        }

        if(!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
    }

    /**
     * 双按钮弹窗点击事件接口
     */
    public interface ClickListener {

        /**
         * 点击了确定按钮
         */
        void onConfirm(TwoButtonDialog dialog);

        /**
         * 点击了取消按钮
         */
        void onCancel(TwoButtonDialog dialog);
    }
}
