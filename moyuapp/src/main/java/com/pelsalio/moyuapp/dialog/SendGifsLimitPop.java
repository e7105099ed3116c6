package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.SendGifsLimitPopLayoutBinding;

/**
 * 发送礼物上限弹框
 */
public class SendGifsLimitPop extends CenterPopupView {
    private SendGifsLimitPopLayoutBinding mBinding;
    private ItemClickListener mOnItemClickListener;

    public SendGifsLimitPop(@NonNull Context context) {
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
        mBinding.stvstartlimit.setText("我已知晓\n继续送礼");
        mBinding.ivclosepop.setOnClickListener((view) -> {
            dismiss();
        });
        mBinding.tvdismss.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onCancel();
            }
            dismiss();
        });
        mBinding.stvstartlimit.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSure();
            }
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setOnItemClickLis(ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.send_gifs_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {

    }
    public interface ItemClickListener {
        void onSure();
        void onCancel();
    }
}
