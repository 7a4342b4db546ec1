/*
 * Centered dialog from popup_join_wechat_layout tied to a FragmentActivity. Its button is bound
 * through CommonUtils.bindClick to JoinWeChatDismissListener, which gets this popup and can reach
 * the activity through getActivity.
 */
package com.ralredex.dietplan.widget.popup;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;
import app.popup.anim.JoinWeChatDismissListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;

public final class JoinWeChatPopupView extends CenterPopupView {
    /**
     * The activity is used both as the popup's context and as the value returned by getActivity.
     */
    public final FragmentActivity activity;

    public JoinWeChatPopupView(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    @Override
    public void onCreate() {
        TextView text = findViewById(R.id.btn_add);
        // The listener gets this popup so it can reach the activity when the button is tapped.
        CommonUtils.bindClick(text, new JoinWeChatDismissListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_join_wechat_layout;
    }
}
