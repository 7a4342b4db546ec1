// Stand-in for the privacy SDK's qp.ui.dialog.PrivacyConfirmDialog (vendor SDK, served by no
// registry): the second dialog, shown over the first one when the user declines it. Same pieces
// (title, text with the two links, disagree and agree buttons), the text of config or, when config
// is null, its own default; every click goes to callback. Not cancellable.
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

public class PrivacyConfirmDialog extends BaseDialog {

    static final String DEFAULT_TITLE = "温馨提示";
    static final String DEFAULT_CONTENT =
            "您需要同意#HOLDER#和#HOLDER#后才能继续使用。若您不同意，将无法使用本应用。";

    public PrivacyDialogConfig config;
    public PrivacyCallback callback;

    public TextView titleView;
    public TextView contentView;
    public Button agreeView;
    public Button disagreeView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PrivacyViews views = PrivacyViews.build(requireContext(),
                PrivacyViews.title(config, DEFAULT_TITLE),
                PrivacyViews.content(config, DEFAULT_CONTENT),
                "退出", "同意并继续", true,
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
