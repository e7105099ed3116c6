/*
 * Shows a centred popup with the title and subtitle from VideoInvitationPayPopBean and two
 * controls. The close icon dismisses the popup, and the confirm button reports to the listener set
 * through setOnItemClickLis. The popup takes no action of its own on confirm and stays open; the
 * listener decides what follows.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.VideoInvitationPayPopBean;
import com.pelsalio.moyuapp.databinding.VideoInvitationPayPopLayoutBinding;

public class VideoInvitationPayPop extends CenterPopupView {

    private VideoInvitationPayPopBean bean;
    private VideoInvitationPayPopLayoutBinding mBinding;

    private PayPopClickListener mOnItemClickListener;


    public VideoInvitationPayPop(@NonNull Context context, VideoInvitationPayPopBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup grow to the full screen width.
        return ScreenUtils.getScreenWidth();
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the layout inflated from getImplLayoutId, so the views can be used only from here
        // on in onCreate.
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(bean.title);
        mBinding.tvsubtitle.setText(bean.sub_title);

        mBinding.ivclosepop.setOnClickListener(view -> {
            dismiss();
        });

        mBinding.stvstartlimit.setOnClickListener(view -> {
            if (mOnItemClickListener != null){
                // With no listener set the button does nothing.
                mOnItemClickListener.onSure();
            }
        });


    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pay_pop_layout;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setOnItemClickLis(PayPopClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Callbacks for the popup's actions; the confirm button calls onSure.
     */
    public interface PayPopClickListener {
        void onSure();
        void onCancel();
    }


}
