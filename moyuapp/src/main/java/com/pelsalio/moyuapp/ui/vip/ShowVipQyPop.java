/*
 * Centered popup that shows the VIP benefits layout at up to full screen width and closes when its
 * close icon is tapped.
 */
package com.pelsalio.moyuapp.ui.vip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.VipQyiPopLayoutBinding;

public class ShowVipQyPop extends CenterPopupView {

    private VipQyiPopLayoutBinding mBinding;

    public ShowVipQyPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Raises the width cap to the full screen width, so the popup is not held narrower than
        // the screen.
        return ScreenUtils.getScreenWidth();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.vip_qyi_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout is bound only after super.onCreate, because the popup's own view is used here
        // as the binding root.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.ivclosepop.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    private void showNotiPop(String msg) {

    }

    @Override
    protected void onDismiss() {

    }
}
