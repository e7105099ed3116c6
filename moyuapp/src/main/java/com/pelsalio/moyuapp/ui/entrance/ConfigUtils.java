/*
 * Builds the settings for the carrier one-key login page: fixed navigation and button texts, full
 * screen, and up to two agreement links taken from the cached agreement data.
 */
package com.pelsalio.moyuapp.ui.entrance;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.utils.SpUtils;

/** The one-key (carrier) login page's look: full screen, our title and button, the app's two agreements. */
public class ConfigUtils {
    public static ShanYanUIConfig getCJSConfig(Context context) {
        ShanYanUIConfig.Builder b = new ShanYanUIConfig.Builder()
                .setNavText("一键登录")
                .setLogBtnText("本机号码一键登录")
                .setFullScreen(true)
                .setPrivacyState(false);
        AgreementBean bean = SpUtils.INSTANCE.getAgreementBean();
        AgreementBean.PolicyInfoDTO info = bean == null ? null : bean.policy_info;
        // Each agreement is added only when both the cached bean and that entry exist; otherwise
        // the page is built without it.
        if (info != null && info.agreement_url != null)
            b.setAppPrivacyOne(info.agreement_url.name, info.agreement_url.link_url);
        if (info != null && info.policy_url != null)
            b.setAppPrivacyTwo(info.policy_url.name, info.policy_url.link_url);
        return b.build();
    }
}
