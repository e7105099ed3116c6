/*
 * Loads the "url" extra into a WebView, with the screen title taken from the "title" extra or, if
 * that is empty, from the page. http and https navigation stays inside the WebView. Any other
 * scheme is handed to the system as an ACTION_VIEW intent. Back steps through the page history
 * before closing the screen, and the WebView is destroyed with the activity.
 */
package com.pelsalio.moyuapp.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;

/** In-app browser for the extras "url" and "title" (agreements, help, banners, chat links); non-http links go to the system. */
public class CommonWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // Kept in a field because onBackPressed and onDestroy use it outside init.
        webView = findViewById(R.id.wv_web_view);
        ProgressBar progress = findViewById(R.id.progressBar1);
        TextView title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_share).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // t is read once and captured by onReceivedTitle below; the page title is used only when
        // this extra is empty.
        String t = getIntent().getStringExtra("title");
        title.setText(t == null ? "" : t);
        WebSettings s = webView.getSettings();
        // JavaScript and DOM storage are turned on for pages that need script and local storage;
        // wide viewport with overview mode fits a wide page to the screen width.
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself.
                if (url.startsWith("http://") || url.startsWith("https://")) return false;
                try {
                    // A scheme with no handler makes startActivity throw; the exception is
                    // dropped, and true still tells the WebView not to load the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int p) {
                // The bar hides at 100% and shows again when a new load reports less.
                progress.setVisibility(p >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(t) && pageTitle != null) title.setText(pageTitle);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url extra the page stays blank, and only the title bar is usable.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first, and the activity closes only when there is
        // none left.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super releases its resources while the activity is still
        // being torn down.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
