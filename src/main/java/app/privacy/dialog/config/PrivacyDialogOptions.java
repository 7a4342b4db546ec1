package app.privacy.dialog.config;

import com.privacy.api.config.PrivacyOptions;

/**
 * The app's two privacy dialogs: the first one shown at launch, and the second one shown when the
 * user declines the first.
 */
public class PrivacyDialogOptions extends PrivacyOptions {

    public PrivacyDialogConfig firstDialog;
}
