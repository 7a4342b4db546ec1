// Stand-in for the privacy SDK's qp.ui.dialog.DefaultPrivacyDialogFragment (vendor SDK, served by
// no registry): the first privacy dialog showing the text of config (null: the defaults).
package qp.ui.dialog;

import app.privacy.dialog.config.PrivacyDialogConfig;

public class DefaultPrivacyDialogFragment extends PrivacyDialogFragment {

    public PrivacyDialogConfig config;

    @Override
    protected PrivacyDialogConfig getConfig() {
        return config;
    }
}
