/*
 * Shows a centred popup that asks the user to confirm before continuing a payment. The continue
 * button reports onSure and the dismiss text reports onCancel, and both then close the popup. The
 * close icon only dismisses it, and the listener may be null.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.RechargeLimitPopLayoutBinding;

public class RechargeLimitPop extends CenterPopupView {

    private ConfirmListener mOnItemClickListener;
    private RechargeLimitPopLayoutBinding mBinding;

    public RechargeLimitPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup span the full screen width.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {

        super.onCreate();
        // Binds to the already-inflated impl view, so super.onCreate must run first.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.stvstartlimit.setText("我已知晓\n继续支付");

        mBinding.ivclosepop.setOnClickListener(v -> dismiss());
        mBinding.tvdismss.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onCancel();
            }
            dismiss();
        });
        mBinding.stvstartlimit.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onSure();
            }
            dismiss();
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.recharge_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {
    }

    /**
     * May be set at any time before a tap. Without a listener, every button only dismisses the
     * popup.
     */
    public void setOnItemClickLis(ConfirmListener onItemClickLis) {
        mOnItemClickListener = onItemClickLis;
    }

    public interface ConfirmListener {
        void onSure();

        void onCancel();
    }

}
