/*
 * Handles clicks from the first privacy dialog, tagged QpPrivacyDialog, and forwards them to an
 * optional outer callback. Agreeing closes that dialog and reports agreement. Disagreeing reports
 * nothing yet and instead opens a PrivacyConfirmDialog under the tag QpPrivacy2Dialog. That
 * dialog's clicks go to a DialogClickCallback built from the same outer callback and activity, and
 * it reports the final choice.
 */
package app.privacy.permission;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privacy.api.config.PrivacyOptions;
import com.zhiying.qp.interfaces.IPrivacyCallback;
import com.zhiying.qp.interfaces.PrivacyCallback;

import org.repackage.a.a.a.a$b;

import qp.ui.dialog.BaseDialog;
import qp.ui.dialog.PrivacyConfirmDialog;

// 我们先定义一个它的实现类
// 该实现类被另外一个回调对象包裹，在必要的时候事件再传递到外部
public class PrivacyDialogCallback implements PrivacyCallback {
    public final IPrivacyCallback callback;
    public final FragmentActivity activity;
    public final PrivacyOptions options;

    public PrivacyDialogCallback(IPrivacyCallback callback, FragmentActivity activity,
                                 PrivacyOptions options) {
        this.callback = callback;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onInitView(View customView, View agreeView) {
        // Unlike in DialogClickCallback, view setup is passed on to the outer callback here.
        if (callback != null) callback.onInitView(customView, agreeView);
    }

    @Override
    public void onAgreeClick(View v) {
        try {
            // 同意协议，隐藏协议对话框并执行同意协议回调
            DialogUtils.dismissDialog(activity, "QpPrivacyDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) callback.onAgreeClick();
        if (callback != null) callback.onPrivacyAndProtocolAgreed();
    }

    @Override
    public void onDisagreeClick(View v) {
        FragmentActivity context = activity;
        PrivacyOptions options = this.options;
        IPrivacyCallback callback = this.callback;
        // Nothing is shown when the a$b.d check on the activity holds or no fragment manager is
        // available.
        if (a$b.d(context)) return;
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        if (fragmentManager == null) return;
        PrivacyCallback dialogCallback = new DialogClickCallback(callback, context);
        try {
            // A confirmation dialog that is already showing is closed first, so repeated disagree
            // clicks leave only the newly added one showing.
            BaseDialog dialogFragment = (BaseDialog) fragmentManager.findFragmentByTag("QpPrivacy2Dialog");
            if (dialogFragment != null && dialogFragment.isShowing) {
                dialogFragment.dismissAllowingStateLoss();
            }
            PrivacyConfirmDialog confirmDialog = new PrivacyConfirmDialog();
            // Without options, the config field is left as the dialog itself sets it.
            if (options != null) {
                confirmDialog.config = options.confirmDialogConfig;
            }
            confirmDialog.callback = dialogCallback;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(confirmDialog, "QpPrivacy2Dialog");
            transaction.commitAllowingStateLoss();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A failure while building or committing the dialog goes to the outer callback as
            // onError and is not rethrown.
            if (callback != null) callback.onError();
        }
    }

    @Override
    public void onPrivacyPolicyClick() {
        if (callback != null) callback.onPrivacyPolicyClick();

    }

    @Override
    public void onUserProtocolClick() {
        if (callback != null) callback.onUserProtocolClick();

    }
}
