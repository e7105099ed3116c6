/*
 * Privacy menu. Two rows open web pages whose title and URL come from the AgreementBean cached by
 * SpUtils, and openPage picks the policy or agreement entry by its flag. A third row opens the
 * system app-details settings for this package.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.SpUtils;

/** Privacy: the privacy policy and user agreement pages (cached AgreementBean) and the system permission screen. */
public class YinSActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yins;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_policy).setOnClickListener(v -> openPage(true));
        findViewById(R.id.tv_agreement).setOnClickListener(v -> openPage(false));
        // The "package" URI with this app's package name targets this app's own details screen.
        findViewById(R.id.tv_permission).setOnClickListener(v -> startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
    }

    private void openPage(boolean policy) {
        AgreementBean bean = SpUtils.INSTANCE.getAgreementBean();
        // Nothing opens when no agreement is cached or it has no policy info.
        if (bean == null || bean.policy_info == null) return;
        AgreementBean.PolicyInfoDTO info = bean.policy_info;
        String name = null, url = null;
        // true reads policy_url and false reads agreement_url. A missing entry leaves url null.
        if (policy && info.policy_url != null) {
            name = info.policy_url.name;
            url = info.policy_url.link_url;
        } else if (!policy && info.agreement_url != null) {
            name = info.agreement_url.name;
            url = info.agreement_url.link_url;
        }
        // Without a URL the tap does nothing. name can still be null and is then passed on as a
        // null title.
        if (url == null) return;
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
