// Stand-in for the privacy SDK's qp.ui.dialog.PrivacyDialogFragment (vendor SDK, served by no
// registry): the first privacy dialog. Shows its title and text with the user-agreement and
// privacy-policy links, a disagree and an agree button, and reports every click to callback. It
// cannot be cancelled with back or a touch outside: the user must choose.
package qp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.privacy.dialog.config.PrivacyDialogConfig;

import com.zhiying.qp.interfaces.PrivacyCallback;

public abstract class PrivacyDialogFragment extends BaseDialog {

    static final String DEFAULT_TITLE = "隐私政策";
    static final String DEFAULT_CONTENT = "请您仔细阅读#HOLDER#和#HOLDER#，同意后开始使用。";

    /** Mirrors isShowing. */
    public boolean showing;

    /** Receives the clicks; read at click time. */
    public PrivacyCallback callback;

    public TextView titleView;
    public TextView contentView;
    public Button agreeView;
    public Button disagreeView;

    /** The text to show; null gives the defaults. */
    protected abstract PrivacyDialogConfig getConfig();

    @Override
    protected void onShowingChanged(boolean showing) {
        super.onShowingChanged(showing);
        this.showing = showing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PrivacyDialogConfig config = getConfig();
        PrivacyViews views = PrivacyViews.build(requireContext(),
                PrivacyViews.title(config, DEFAULT_TITLE),
                PrivacyViews.content(config, DEFAULT_CONTENT),
                "不同意", "同意", config == null || config.primary,
                new PrivacyViews.Target() {
                    @Override
                    public PrivacyCallback callback() {
                        return callback;
                    }
                });
        titleView = views.titleView;
        contentView = views.contentView;
        agreeView = views.agreeView;
        disagreeView = views.disagreeView;
        return views.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.onInitView(view, agreeView);
        }
    }
}
