package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.SecurityLimitPopLayoutBinding;
import com.pelsalio.moyuapp.ui.me.activity.SecurityLimitActivity;
import com.pelsalio.moyuapp.utils.SpUtils;

/**
 * 青少年模式提示弹框
 */
public class SecurityLimitPop extends CenterPopupView {

    private SecurityLimitPopLayoutBinding mBinding;

    public SecurityLimitPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = DataBindingUtil.bind(getPopupImplView());

        //记录已展示过青少年模式弹框
        SpUtils.put("SHOW_QSN_AGREEMENT", Boolean.TRUE);

        mBinding.ivclosepop.setOnClickListener((view) -> {
            dismiss();
        });
        mBinding.tvdismss.setOnClickListener((view) -> {
            dismiss();
        });
        mBinding.stvstartlimit.setOnClickListener((view) -> {
            ActivityUtils.startActivity(SecurityLimitActivity.class);
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.security_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {

    }
}
