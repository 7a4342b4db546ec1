// Stand-in for the privacy SDK's com.privacy.api.config.PrivacyOptions (vendor SDK, served by no
// registry): the options a privacy-dialog flow carries. confirmDialogConfig is the text of the
// confirm dialog shown after a first "disagree"; null keeps that dialog's default text.
package com.privacy.api.config;

import app.privacy.dialog.config.PrivacyDialogConfig;

public class PrivacyOptions {

    public PrivacyDialogConfig confirmDialogConfig;
}
