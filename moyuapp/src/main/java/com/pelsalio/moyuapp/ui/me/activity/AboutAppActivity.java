/*
 * About screen that shows the app version and the current cache size, and sends five clickable
 * views to onClick: back, update check, cache clearing behind a confirmation, and opening the user
 * agreement or privacy policy in CommonWebViewActivity. The agreement and policy links come from
 * the bean stored in SpUtils, so both web entries do nothing until that bean exists.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.update.DiyHelper;
import com.pelsalio.moyuapp.utils.CacheUtil;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.Utils;

public class AboutAppActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_cache)
    TextView tv_cache;

    @BindView(R.id.tv_versions)
    TextView tv_versions;


    /**
     * Nothing is cleared until the user confirms; afterwards the size is read again so the label
     * shows the emptied cache.
     */
    private void cleanCache() {
        ConfirmDialog dialog = new ConfirmDialog(mContext, "确认清理缓存？");
        dialog.setOnSureListener(() -> {
            CacheUtil.clearAllCache(mContext);

            // A failure to compute the size is only logged, so the "cleared" toast below still
            // appears.
            try {
                tv_cache.setText(CacheUtil.getTotalCacheSize(mContext));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ToastUtil.showToast("缓存已清理");
        });
        dialog.show();
    }


    @Override
    protected void init() {
        tv_versions.setText("v:" + Utils.getVerName(mContext));
        //缓存
        try {
            // As in cleanCache, a size lookup failure is logged and the label keeps its layout
            // text.
            tv_cache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks arrive here through the view binding. The intent is built before the switch but is
     * used only by the agreement and policy cases.
     */
    @OnClick({R.id.ivback, R.id.llcheckversion, R.id.tvyinsi, R.id.llcleancache, R.id.tvxieyi})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        switch (v.getId()) {
            case R.id.ivback:
                finish();
                break;
            case R.id.llcheckversion:
                DiyHelper.updateDiy(mContext, 2);
                break;
            case R.id.tvxieyi:
                AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
                // A missing agreement bean ends the case silently, without starting the web page.
                if (agreementBean == null) break;
                intent.putExtra("title", agreementBean.policy_info.agreement_url.name);
                intent.putExtra("url", agreementBean.policy_info.agreement_url.link_url);
                startActivity(intent);
                break;
            case R.id.tvyinsi:
                AgreementBean agreementBean1 = SpUtils.INSTANCE.getAgreementBean();
                // Same rule as the agreement case: no stored bean, no web page.
                if (agreementBean1 == null) break;
                intent.putExtra("title", agreementBean1.policy_info.policy_url.name);
                intent.putExtra("url", agreementBean1.policy_info.policy_url.link_url);
                startActivity(intent);
                break;
            case R.id.llcleancache:
                cleanCache();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app_layout;
    }
}
