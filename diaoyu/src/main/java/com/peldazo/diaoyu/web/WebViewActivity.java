/*
 * Shows one page in a WebView on the app's toolbar screen. The url extra is passed through
 * ScreenApi.local before loading, and the title extra becomes the toolbar title. The screen
 * supplies no presenter and no toolbar button.
 */
package com.peldazo.diaoyu.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.activity.ScreenApi;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;

/**
 * A page of the server ("url", on the server setting) under the title "title"; links stay inside.
 */
public class WebViewActivity extends ToolBarColorActivity<BasePresenter> {
    private WebView mWebView;

    @Override
    protected int provideContentViewId() {
        return R.layout.screen_web;
    }

    @Override
    protected String provideTitle() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty title rather than null.
        return title == null ? "" : title;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        mWebView = findViewById(R.id.wv_page);
        // JavaScript is switched on, so scripts in the page run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the WebView stays blank.
        if (url != null) mWebView.loadUrl(ScreenApi.local(url));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and leaves the screen only when no earlier page
        // remains.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
