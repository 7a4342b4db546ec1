/*
 * Drives the fragment's loading UI from WebView page events: the progress bar is shown at the
 * start of a page and hidden at its end. Load errors on the fragment's main URL switch to the
 * error view. Navigation is refused while offline.
 */
package cys.web.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.util.AppUtils;

import com.lanlelin.container.fragment.web.CysWebViewFragment;

public class CysWebViewClient extends WebViewClient {
    public final CysWebViewFragment fragment;

    public CysWebViewClient(CysWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Jumps to full and hides the bar, since progress callbacks need not reach 100 before the
        // page finishes.
        fragment.progressBar.setProgress(100.0F);
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Records each started URL so a retry reloads the page most recently begun.
        fragment.retryUrl = url;
        // Starts at a small non-zero value so the bar is visibly moving at once.
        fragment.progressBar.setProgress(2.0F);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        try {
            // Only a failure of the fragment's main URL shows the error view; failures on other
            // URLs are ignored. A null failingUrl throws here and is caught below.
            if (failingUrl.equals(fragment.url)) {
                fragment.showErrorView(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means any page with a certificate error does not load.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops WebView from loading the URL; when connected, false lets it load
        // normally.
        if (!AppUtils.isNetworkConnected(view.getContext())) {
            fragment.showErrorView(true);
            return true;
        }
        return false;
    }
}
