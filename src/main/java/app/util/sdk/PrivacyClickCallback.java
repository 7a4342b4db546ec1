/*
 * Opens the privacy policy or the user agreement in a web view fragment hosted by
 * CysStackHostActivity, started from the application context. Each click builds a fresh bundle
 * that holds the page address under "URL" and the screen title under "Title".
 */
package app.util.sdk;

import android.app.Application;

import cys.bundle.BundleHolder;

import com.melvetro.login.main.privacy.IPrivacyClickListener;
import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;

public final class PrivacyClickCallback implements IPrivacyClickListener {

    public final Application application;

    public PrivacyClickCallback(Application application) {
        this.application = application;
    }

    @Override
    public void onPrivacyClick() {
        BundleHolder bundleHolder = BundleHolder.create();
        bundleHolder.bundle.putString("URL", "https://legal.example/html/private.html");
        bundleHolder.bundle.putString("Title", "隐私政策");
        CysStackHostActivity.start(this.application, CysWebViewFragment.class,
                bundleHolder.bundle);
    }

    @Override
    public void onUserProtocolClick() {
        // Same flow as onPrivacyClick; only the page and the title differ.
        BundleHolder bundleHolder = BundleHolder.create();
        bundleHolder.bundle.putString("URL", "https://legal.example/html/agree.html");
        bundleHolder.bundle.putString("Title", "用户协议");
        CysStackHostActivity.start(this.application, CysWebViewFragment.class,
                bundleHolder.bundle);
    }
}
