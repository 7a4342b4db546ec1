package app.privacy.dialog.config;

/**
 * Text of one privacy dialog. In content, each "#HOLDER#" marks where a link goes: the first
 * becomes the user-agreement link, the second the privacy-policy link. primary marks the first
 * (main) dialog, whose agree button is the highlighted one. A null title or content leaves the
 * dialog's own default.
 */
public class PrivacyDialogConfig {

    /** Marks a link's place in content. */
    public static final String HOLDER = "#HOLDER#";

    public final String title;
    public final String content;
    public final boolean primary;

    public PrivacyDialogConfig(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.primary = builder.primary;
    }

    public static class Builder {
        public String title;
        public String content;
        public boolean primary;
    }
}
