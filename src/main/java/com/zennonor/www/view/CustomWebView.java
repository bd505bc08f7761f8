package com.zennonor.www.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zennonor.www.utils.CommonUiTools;

/**
 * A WebView (JavaScript and DOM storage on) with a thin loading progress line on top. A TopBar
 * handed over with setTopBar, hidden as INVISIBLE by the page, is shown once the first page has
 * loaded; a bar the page hid as GONE stays hidden.
 */
public class CustomWebView extends FrameLayout {

    private WebView mWebView;
    private ProgressBar progressBar;
    private TopBar topBar;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (topBar != null && topBar.getVisibility() == View.INVISIBLE) {
                    topBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, CommonUiTools.dp2px(context, 2)));
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void setTopBar(TopBar topBar) {
        this.topBar = topBar;
    }
}
