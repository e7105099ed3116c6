/*
 * Handles the first step of account deletion by loading the logout notice page into a WebView and
 * moving to DeleteCodeActivity when the user confirms. Link navigation is kept inside the same
 * WebView, and the WebView is torn down in onDestroy.
 */
package com.soldatec.penglive.mine.set;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kd.current.PLiveApp;
import com.kd.current.util.Helper;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.databinding.ActivityDeleteUserBinding;

/**
 * 注销页面
 */
public class DeleteUserActivity extends AppActivity<ActivityDeleteUserBinding> {

    @Override
    protected void initView() {
        init(getString(R.string.set_txt_delete));

        Helper.getHelp().initWeb(vBind.deleteWeb);

        vBind.deleteWeb.loadUrl(PLiveApp.web("https://api.service.example/api/agreement/wap/logout"));
        vBind.deleteWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void deleteUser(View view) {
        Helper.getHelp().Jump(this, DeleteCodeActivity.class, null);
    }

    @Override
    protected void onDestroy() {
        vBind.deleteWeb.removeAllViews();//确保绝对的移除view试图
        vBind.deleteWeb.destroy();//销毁webView
        super.onDestroy();
    }
}
