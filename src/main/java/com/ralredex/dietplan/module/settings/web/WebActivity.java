package com.ralredex.dietplan.module.settings.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.base.BaseActivity;

import java.util.List;

/**
 * A plain web page screen: the page at the "web_url" extra under the title in the "web_title"
 * extra (TestActivity's web test, the 7-day recipe intro). Links open inside the page; back
 * steps back through the page history before it closes the screen. A subclass that also
 * implements WebJsInterface gets each of its objects added to the page under its name.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "web_title";
    public static final String EXTRA_URL = "web_url";

    public WebView webView;
    public TextView titleText;
    public String url;

    @Override
    public int provideContentView() {
        return R.layout.activity_diet_plan_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewInitialized() {
        ImageView back = findViewById(R.id.back_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleText = findViewById(R.id.tv_header_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleText.setText(title == null ? "" : title);

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (this instanceof WebJsInterface) {
            List<Pair<Object, String>> interfaces = ((WebJsInterface) this).getJsInterfaces();
            if (interfaces != null) {
                for (Pair<Object, String> pair : interfaces) {
                    if (pair != null && pair.first != null && !TextUtils.isEmpty(pair.second)) {
                        webView.addJavascriptInterface(pair.first, pair.second);
                    }
                }
            }
        }
    }

    @Override
    public void performDataRequest() {
        url = getIntent().getStringExtra(EXTRA_URL);
        // Without an address there is nothing to show, and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
