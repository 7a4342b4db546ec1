/*
 * Builds a centered reminder dialog with a title, optional content and two buttons, each routed to
 * its own callback before the dialog closes. Strings given to the constructor override the
 * layout's text only when non-empty, so null or empty keeps the layout default.
 * Companion.create$default clears arguments by bit flags, then attaches popup settings that block
 * dismissal on outside taps. A content color set through setTextColor2 before the dialog is
 * created is applied at the end of onCreate.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.BodyUtils;
import app.util.CommonUtils;
import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

/**
 * 提醒弹框
 */
public final class RemindPopupView extends CenterPopupView {

    public static final Companion Companion = new Companion();
    /**
     * A second static reference to the same Companion instance, so either name reaches the
     * factory.
     */
    public static final Companion companion = Companion;
    public final String title;
    public final String content;
    public final String cancelText;
    public final String confirmText;
    public final OnCancelCallback cancelCallback;
    public final OnCompleteCallback completeCallback;
    /**
     * Null means the content keeps the color from the layout.
     */
    public Integer textColor;

    public RemindPopupView(
            Context context,
            String title,
            String content,
            String cancelText,
            String confirmText,
            OnCancelCallback cancelCallback,
            OnCompleteCallback completeCallback) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.cancelCallback = cancelCallback;
        this.completeCallback = completeCallback;
    }
    @Override
    public int getMaxWidth() {
        // Caps the width at 85 percent of the screen width, the same rule PlanTimeOutPopupView
        // uses.
        return (int) (BodyUtils.getScreenWidth() * 0.85F);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493042;
    }

    @Override
    public void onCreate() {
        if (title != null && title.length() != 0) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        // The content view is switched to visible only when content is non-empty; otherwise it
        // keeps its layout visibility.
        if (content != null && content.length() != 0) {
            ((TextView) findViewById(R.id.content)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.content)).setText(content);
        }
        if (cancelText != null && cancelText.length() != 0) {
            ((TextView) findViewById(R.id.cancel)).setText(cancelText);
        }
        if (confirmText != null && confirmText.length() != 0) {
            ((TextView) findViewById(R.id.confirm)).setText(confirmText);
        }

        // The corner close calls dismiss() without the cancel callback. onCancel therefore fires
        // only from the cancel button.
        CommonUtils.setOnClickListener(findViewById(R.id.iv_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The callback runs before dismiss().
        CommonUtils.setOnClickListener(findViewById(R.id.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                dismiss();
            }
        });
        // The complete callback runs before dismiss(). A null callback leaves confirm as a plain
        // close.
        CommonUtils.setOnClickListener(findViewById(R.id.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeCallback != null) {
                    completeCallback.onComplete();
                }
                dismiss();
            }
        });
        // textColor holds a color resource id, which is resolved here. It is read only in
        // onCreate(), so a later setTextColor2 call has no effect until onCreate() runs again.
        if (this.textColor != null) {
            ((TextView) findViewById(R.id.content)).setTextColor(
                    ContextCompat.getColor(getContext(), this.textColor));
        }
    }

    /**
     * Stores the id boxed in textColor and returns this, so the call can be chained after
     * create$default and before the dialog is shown.
     */
    public final CenterPopupView setTextColor2(int textColorId) {
        this.textColor = textColorId;
        return this;
    }

    public interface OnCancelCallback {

        void onCancel();
    }

    public interface OnCompleteCallback {

        void onComplete();
    }

    /**
     * The static methods ignore the companion argument and build the view from the other
     * arguments.
     */
    public static final class Companion {
        /** The same as create$default: the bits of i drop the arguments it names. */
        public static RemindPopupView create(RemindPopupView.Companion companion, Context context,
                String title, String content, String cancelText, String confirmText,
                OnCancelCallback cancelCallback, OnCompleteCallback completeCallback, int i) {
            return create$default(companion, context, title, content, cancelText, confirmText,
                    cancelCallback, completeCallback, i);
        }

        /**
         * Bits 2, 4, 8, 16, 32 and 64 set title, content, cancelText, confirmText, cancelCallback
         * and completeCallback to null, in that order. For example, i = 6 drops title and content,
         * and i = 96 drops both callbacks, so each button only dismisses.
         */
        public static RemindPopupView create$default(
                RemindPopupView.Companion companion, Context context,
                String title,
                String content,
                String cancelText,
                String confirmText,
                OnCancelCallback cancelCallback,
                OnCompleteCallback completeCallback,
                int i) {
            if ((i & 2) != 0) {
                title = null;
            }
            if ((i & 4) != 0) {
                content = null;
            }
            if ((i & 8) != 0) {
                cancelText = null;
            }
            if ((i & 16) != 0) {
                confirmText = null;
            }
            if ((i & 32) != 0) {
                cancelCallback = null;
            }
            if ((i & 64) != 0) {
                completeCallback = null;
            }
            // Outside taps do not close the dialog. Unlike in PlanTimeOutPopupView,
            // isDestroyOnDismiss is not set here.
            PopupInfo xpopupConfig = new PopupInfo();
            xpopupConfig.isDismissOnTouchOutside = false;
            RemindPopupView view = new RemindPopupView(
                    context, title, content, cancelText, confirmText,
                    cancelCallback, completeCallback);
            view.popupInfo = xpopupConfig;
            return view;
        }
    }
}
