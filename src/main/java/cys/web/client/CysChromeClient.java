/*
 * Forwards WebView page-load progress and page titles into the owning CysWebViewFragment's
 * progress bar and title bar, which both callbacks read directly from the fragment.
 */
package cys.web.client;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.lanlelin.widget.view.titlebar.CysTitleBar;

public class CysChromeClient extends WebChromeClient {
    public final CysWebViewFragment fragment;

    public CysChromeClient(CysWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100, which goes straight into the fragment's bar;
        // that bar must already exist when loading starts.
        fragment.progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A page title is shown only if the fragment has no preset title and the page gives a
        // non-empty one; a missing title bar is skipped.
        if (TextUtils.isEmpty(fragment.title) && !TextUtils.isEmpty(title)) {
            CysTitleBar titleBar = fragment.titleBar;
            if (titleBar != null) {
                titleBar.setTitleText(title);
            }
        }
    }
}
