/*
 * Hosts a WebView page. Arguments supply the URL, the title and a share flag. onInitializeView
 * binds the title bar, progress bar and error views and inflates the WebView into its parent.
 * onActivityCreated configures settings and clients, loads the URL and registers the subclass's
 * JavaScript interfaces. onResume and onDestroy drive the WebView's own lifecycle. The webView
 * field is shared by the click handlers and the lifecycle methods, and it is null before
 * inflation, after an inflation failure and after onDestroy.
 */
package com.lanlelin.container.fragment.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.AppUtils;
import cys.web.client.CysChromeClient;
import cys.web.client.CysWebViewClient;

import com.lanlelin.container.R;
import com.lanlelin.container.fragment.CysBaseFragment;
import com.lanlelin.widget.loading.CysWebProgressBar;
import com.lanlelin.widget.view.titlebar.CysTitleBar;

import java.util.Collections;
import java.util.List;

public class CysWebViewFragment extends CysBaseFragment{

    public CysWebProgressBar progressBar;
    public CysTitleBar titleBar;
    public WebView webView;
    public FrameLayout webViewParent;

    /**
     * Read from the "URL" and "Title" argument keys; either is null when its key is absent.
     */
    public String url,title;
    /**
     * The retry button loads this only when it is non-empty.
     */
    public String retryUrl;
    //是否显示分享
    public boolean showShare;

    public View errorLayout;
    public TextView errorMsg;
    public Button retryButton;

    @Override
    public void onHandleArguments(@NonNull Bundle args) {
        url = args.getString("URL");
        title = args.getString("Title");
        // Defaults to false when the key is absent, so the share button is hidden.
        showShare = args.getBoolean("ShowShare",false);
    }

    @Override
    public void onInitializeView(View contentView) {
        super.onInitializeView(contentView);
        if(null != contentView){
            progressBar = contentView.findViewById(R.id.cys_web_progress_bar);
            contentView.findViewById(R.id.cys_status_bar);
            titleBar = contentView.findViewById(R.id.cys_title_bar);
            webViewParent = contentView.findViewById(R.id.cys_webview_parent);
            errorLayout = contentView.findViewById(R.id.cys_page_error_layout);
            errorMsg = contentView.findViewById(R.id.cys_page_error_msg);
            retryButton = contentView.findViewById(R.id.cys_page_error_retry);
            if (null != titleBar){
                // INVISIBLE keeps the right button's space, so the title bar layout does not
                // shift.
                AppUtils.setViewsVisibility(showShare?View.VISIBLE:View.INVISIBLE,titleBar.getRightBtn());
            }
        }
        try {
            // With a null root the layout's own params are dropped, so addView gives the WebView
            // FrameLayout's default match-parent size. If inflation throws, webView stays null and
            // every later step checks for that.
            webView = (WebView) LayoutInflater.from(getActivity()).inflate(R.layout.cys_layout_webview,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Index 0 puts the WebView first in drawing order, beneath any sibling views already in
        // the parent.
        if (null != webView) webViewParent.addView(webView,0);
        // The argument title replaces the layout's title only when it is non-empty.
        if (!TextUtils.isEmpty(title) && null != titleBar){
            titleBar.setTitleText(title);
        }
        if (null != titleBar){
            titleBar.setOnClickListener(new CysTitleBar.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The back button works in order: hide a visible error view, otherwise go back
                    // in WebView history, otherwise pause and finish. Other positions are ignored.
                    if(position == 0){
                        if(CysWebViewFragment.this.errorLayout.getVisibility() == View.VISIBLE){
                            showErrorView(false);
                        }else{
                            if(webView != null && webView.canGoBack()){
                                webView.goBack();
                            }else{
                                progressBar.setVisibility(View.GONE);
                                webView.onPause();
                                finish();
                            }
                        }
                    }
                }
            });
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline the tap does nothing and the error view stays up.
                if (!AppUtils.isNetworkConnected(getActivity())){
                    return;
                }
                if(!TextUtils.isEmpty(retryUrl)){
                    webView.loadUrl(retryUrl);
                    // Hidden only after a load starts, so a tap with an empty retryUrl leaves the
                    // error view showing.
                    showErrorView(false);
                }
            }
        });
    }

    /**
     * Showing the view picks one of two messages depending on whether the network is connected.
     * Hiding uses INVISIBLE, and the title back handler checks for VISIBLE to tell whether the
     * error view is up.
     */
    public void showErrorView(boolean show){
        if(show){
            if (AppUtils.isNetworkConnected(getActivity())){
                errorMsg.setText("\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u70b9\u51fb\u91cd\u8bd5\u3002");
            }else{
                errorMsg.setText("\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u8fde\u7f51\u91cd\u8bd5\u3002");
            }
            errorLayout.setVisibility(View.VISIBLE);
        }else{
            errorLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(null != webView){
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);

            String agentString = webView.getSettings().getUserAgentString();
            // Appends a fixed token to the default user agent so requests from this WebView carry
            // it.
            agentString = agentString + ";chif_android_app";
            webView.getSettings().setUserAgentString(agentString);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setHorizontalScrollBarEnabled(false);
            Context appContext = AppUtils.appContext;
            // If AppUtils.appContext is null, an empty cache path is passed instead.
            String appCacheDir = appContext != null ?appContext.getCacheDir().getAbsolutePath():"";
            webView.getSettings().setAppCachePath(appCacheDir);
            webView.getSettings().setAllowFileAccess(true);
            CookieManager.getInstance().setAcceptCookie(true);
            // Both clients receive this fragment, so they can reach its fields such as the
            // progress bar and showErrorView.
            CysChromeClient chromeClient = new CysChromeClient(this);
            webView.setWebChromeClient(chromeClient);
            CysWebViewClient webViewClient = new CysWebViewClient(this);
            webView.setWebViewClient(webViewClient);
            // The page is loaded, and interfaces are registered, only when a non-empty URL came in
            // the arguments.
            if (!TextUtils.isEmpty(url)){
                webView.loadUrl(url);
                // 注册子类提供的 JS 接口
                WebView currentWebView = webView;
                if(currentWebView != null){
                    List<Pair<Object, String>> objects = getJavascriptInterfaces();
                    // Pairs are (object, name). A pair is skipped when it is null, its object is
                    // null or its name is empty; for example, (bridge, "") is not registered.
                    if(objects != null && !objects.isEmpty()){
                        for (Pair<Object,String> object : objects){
                            if(object == null){
                                continue;
                            }
                            if(object.first == null){
                                continue;
                            }
                            if(TextUtils.isEmpty(object.second)){
                                continue;
                            }
                            currentWebView.addJavascriptInterface(object.first,object.second);
                        }
                    }
                }
            }
        }

    }

    /**
     * 支持子类填充 JS接口
     */
    public List<Pair<Object,String>> getJavascriptInterfaces(){
        // The default empty list means no interface is registered.
        return Collections.emptyList();
    }

    @Override
    public int provideContentView() {
        return R.layout.cys_fragment_web_view;
    }

    @Override
    public boolean canBackPressed() {
        // True only when the WebView has history, so a back press is handed to onBackPressed only
        // when goBack has somewhere to go.
        return null != webView && webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        if(null != webView){
            webView.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before it is destroyed. Each group of steps sits
        // in its own try block, so a failure still reaches super.onDestroy. Setting the field to
        // null makes later null checks skip the destroyed view.
        if(null != webView){
            try {
                webViewParent.removeView(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != webView){
            webView.onResume();
            // resumeTimers is global to all WebViews in the process, not just this one.
            webView.resumeTimers();
        }
    }

}
