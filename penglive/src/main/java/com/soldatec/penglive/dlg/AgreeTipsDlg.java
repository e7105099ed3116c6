/*
 * Shows a centered, full-width consent dialog with agreement text, a selection toggle, an embedded
 * web page and accept and decline buttons. onCreate sends clicks from all three controls to
 * agreeClick. A tap on the toggle flips the state. Accept stores "appAgree" as true in SharedUtil
 * and notifies the AppJudgeLister. Decline stores false and finishes the host Activity. dismiss
 * destroys the WebView, so an instance must not be shown again after it is dismissed.
 */
package com.soldatec.penglive.dlg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.PLiveApp;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;
import com.soldatec.penglive.databinding.DlgTipsAgreeBinding;
import com.soldatec.penglive.tools.CustomerActivity;
import com.soldatec.penglive.utlis.AppJudgeLister;

public class AgreeTipsDlg extends BaseDlg<DlgTipsAgreeBinding> {
    Context context;
    AppJudgeLister appJudgeLister;
    /**
     * Starts true. Each tap on the selection row inverts it, and accept goes ahead only while it
     * is false. So after one tap accept works, and after a second tap it shows the hint toast
     * again.
     */
    boolean agree = true;

    public AgreeTipsDlg(@NonNull Context context, AppJudgeLister appJudgeLister) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.appJudgeLister = appJudgeLister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);
        // The width comes from the app-wide screen width, and the height keeps the window's
        // current attribute value.
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);
        
        // 设置协议书
        Helper.getHelp().layoutContent(vBind.agreeTvText, context.getString(R.string.login_txt_agree), context, CustomerActivity.class);

        vBind.agreeLySelectState.setOnClickListener(this::agreeClick);
        vBind.agreeTvNo.setOnClickListener(this::agreeClick);
        vBind.agreeTvYes.setOnClickListener(this::agreeClick);
        
        Helper.getHelp().initWeb(vBind.agreeWeb);
        vBind.agreeWeb.loadUrl(PLiveApp.web("https://api.stream-host.example/api/agreement/wap/install"));
        vBind.agreeWeb.setWebViewClient(new WebViewClient() {
            // Loading the link in the same view and returning true keeps navigation inside the
            // dialog instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void agreeClick(View view) {
        int id = view.getId();
        if (id == R.id.agree_ly_select_state) {
            // The icon set here shows the state after the flip below: the "up" image appears when
            // the flag is about to become false.
            if (agree) {
                vBind.agreeIvSelectState.setImageResource(R.drawable.login_img_select_up);
            } else {
                vBind.agreeIvSelectState.setImageResource(R.drawable.login_img_select);
            }
            agree = !agree;
        } else if (id == R.id.agree_tv_yes) {
            if (agree) {
                ToastUtils.showShort(context.getString(R.string.login_txt_agreement_hint));
                return;
            }
            // The flag is saved before the listener is called, so it is already stored when the
            // listener runs.
            SharedUtil.save("appAgree", true);
            appJudgeLister.iSelectJudgeLister(true);
            dismiss();

        } else if (id == R.id.agree_tv_no) {
            // 关闭程序
            SharedUtil.save("appAgree", false);
            // The cast on the next line requires the constructor's context to be an Activity; any
            // other context throws ClassCastException.
            dismiss();
            ((Activity) context).finish();
        }
    }


    @Override
    public void dismiss() {
        // The WebView is cleared and destroyed before the window closes. A destroyed WebView must
        // not be used again.
        vBind.agreeWeb.removeAllViews();
        vBind.agreeWeb.destroy();
        super.dismiss();
    }
}
