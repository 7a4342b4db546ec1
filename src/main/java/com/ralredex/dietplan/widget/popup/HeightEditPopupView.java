/*
 * Centered dialog for editing body height in centimetres, prefilled from the cached "body_height"
 * value. Close and cancel only dismiss it. Confirm checks the input and, only when it lies between
 * 100 and 250, passes it to editListener and then dismisses. Other input shows a toast and leaves
 * the dialog open.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.store.cache.CacheManager;
import app.util.BodyUtils;
import app.util.CommonUtils;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

public final class HeightEditPopupView extends CenterPopupView {
    public final OnEditHeightListener editListener;

    /**
     * Holds the cached height read in onCreate; the value passed to the listener comes from the
     * input field instead.
     */
    public int heightCm;

    public HeightEditPopupView(Context context, OnEditHeightListener editListener) {
        super(context);
        this.editListener = editListener;
    }

    @Override
    public int getMaxWidth() {
        // Caps the dialog at 85% of the display width, for example 918 px on a 1080 px wide
        // display.
        return (int) (BodyUtils.getDisplayWidth(getContext()) * 0.85f);
    }

    @Override
    public void onCreate() {
        // Defaults to 160 when nothing is cached. A cached value of 0 or less leaves the field
        // empty.
        heightCm = CacheManager.getNetworkCache().getInt("body_height", 160);
        if (heightCm > 0) {
            EditText textEdit = findViewById(R.id.et_content);
            textEdit.setText(String.valueOf(heightCm));
            // Places the cursor after the prefilled digits, so "160" selects position 3.
            textEdit.setSelection(textEdit.getText().toString().length());
        }

        ImageView closeImg = findViewById(R.id.close_img);
        // Closing never calls editListener.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView cancelTv = findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView okTv = findViewById(R.id.btn_add);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so it reflects the user's edits rather than
                // heightCm.
                Editable editable = ((EditText) findViewById(R.id.et_content)).getText();
                String value = editable == null ? null : editable.toString();
                // Empty input only shows a prompt and does not reach dismiss().
                if (value == null || value.length() == 0) {
                    CommonUtils.showToast("请输入身高");
                } else {
                    // Integer.parseInt accepts only decimal integer text such as "170"; other text
                    // throws NumberFormatException, which this handler does not catch.
                    int height = Integer.parseInt(value);
                    // The accepted range is 100 to 250 inclusive: 99 and 251 show a toast, while
                    // 100 and 250 reach the listener.
                    if (height < 100) {
                        CommonUtils.showToast("身高不得小于100cm");
                    } else if (height <= 250) {
                        editListener.onEdit(height);
                        dismiss();
                    } else {
                        CommonUtils.showToast("身高不得大于250cm");
                    }
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_text_edit_layout;
    }

    /**
     * Receives the accepted height, always within 100 to 250.
     */
    public interface OnEditHeightListener {
        void onEdit(Integer height);
    }

}
