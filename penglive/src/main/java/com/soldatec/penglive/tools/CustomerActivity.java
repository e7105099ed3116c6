/*
 * Shows a web page in a WebView, with the screen title and page address taken from the intent
 * extras "title" and "url".
 */
package com.soldatec.penglive.tools;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kd.current.PLiveApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityCustomerBinding;

/**
 * 客服中心
 */
public class CustomerActivity extends AppActivity<ActivityCustomerBinding> {


    @Override
    protected void initView() {
        Helper.getHelp().initWeb(vBind.webCus);
        init(getIntent().getExtras().getString("title"));
        vBind.webCus.loadUrl(PLiveApp.web(getIntent().getExtras().getString("url")));
        vBind.webCus.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前 WebView 中加载新的 url
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView's children are removed and the view destroyed before super.onDestroy runs.
        vBind.webCus.removeAllViews();
        vBind.webCus.destroy();
        super.onDestroy();
    }
}
