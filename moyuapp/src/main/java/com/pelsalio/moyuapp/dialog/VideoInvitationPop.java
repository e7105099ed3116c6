/*
 * Shows a centred popup inviting the user to a video call with a host, with an optional countdown
 * that closes it. onCreate fills the texts and avatar from VideoInvitationPopBean and wires the
 * buttons. When close_time is positive, it also starts a one-second RxTimerUtil interval.
 * Confirming calls the listener's onSure, while closing calls onCancel and sends a REFUSE_INVITE
 * request. Every exit path cancels the timer, and onDismiss cancels it again.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.VideoInvitationPopBean;
import com.pelsalio.moyuapp.bean.home.AnswerBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.VideoInvitationPopLayoutBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.RxTimerUtil;

public class VideoInvitationPop extends CenterPopupView {

    private VideoInvitationPopBean bean;
    private VideoInvitationPopLayoutBinding mBinding;

    private InvitationPopClickListener mOnItemClickListener;


    public VideoInvitationPop(@NonNull Context context, VideoInvitationPopBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());

        LogUtils.json(bean);

        mBinding.title.setText(bean.title);
        mBinding.subTitle.setText(bean.sub_title);
        mBinding.tvtimetips.setText(bean.invite_title);
        mBinding.tvjlitips.setText(bean.invite_sub_title);
        int countdownSeconds = 0;
        if (bean.close_time>0){
            // The countdown starts three seconds below close_time: close_time 10 first shows "7s",
            // and at tick n the label shows 7 minus n.
            countdownSeconds = bean.close_time-3;
            mBinding.tvbuttontip.setText("邀请他视频通话"+countdownSeconds +"s");
            //启动定时任务
            int finalCountdownSeconds = countdownSeconds;
            RxTimerUtil.interval(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {

                    LogUtils.i("AgoraProxy", finalCountdownSeconds - number,number);
                    mBinding.tvbuttontip.setText("邀请他视频通话"+(finalCountdownSeconds - number) + "s");
                    // Once the remaining value is zero or less, the timer is cancelled and the
                    // popup dismissed. A close_time of 1 to 3 gives a start value of 0 or below,
                    // so the first tick closes it.
                    if (0>=(finalCountdownSeconds - number) ){//倒计时结束
                        RxTimerUtil.cancel();

                        dismiss();
                    }
                }
            });

        }else {
            mBinding.tvbuttontip.setText("邀请他视频通话");
        }
        ImageLoadeUtils.loadImage(bean.avatar,mBinding.rivavatar);
        //关闭
        mBinding.ivclosepop.setOnClickListener(view -> {
            dismiss();
            RxTimerUtil.cancel();
        });
        // The close icon ends up with this listener, replacing the one set just above, since a
        // view keeps one click listener. It notifies onCancel, stops the timer, refuses the
        // invitation on the server, then dismisses.
        mBinding.ivclosepop.setOnClickListener(view -> {

            if (mOnItemClickListener != null){
                mOnItemClickListener.onCancel();
            }
            RxTimerUtil.cancel();
            refuse();
            dismiss();
        });

        // Confirming reports onSure, stops the timer and dismisses; no server request is sent
        // here.
        mBinding.stvstartlimit.setOnClickListener(view -> {
            if (mOnItemClickListener != null){
                mOnItemClickListener.onSure();
            }
            RxTimerUtil.cancel();
            dismiss();
        });



    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pop_layout;
    }

    @Override
    protected void onDismiss() {
        // Cancels the timer on every dismissal, including the countdown's own and any external
        // dismiss.
        RxTimerUtil.cancel();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setOnItemClickLis(InvitationPopClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface InvitationPopClickListener {
        void onSure();
        void onCancel();
    }


    //拒绝邀请
    public void refuse(){
        // Falls back to user id 0 when there is no bean. The request's result is not acted on in
        // either callback.
        int hostUserId = 0;
        if (bean!=null){
            hostUserId = bean.host_user_id;
        }
        OkGo.<LzyResponse<AnswerBean>>post(ApiUrls.Paths.REFUSE_INVITE)
                .cacheMode(CacheMode.NO_CACHE)
                .params("refuse_user_id",hostUserId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AnswerBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AnswerBean>> response) {

                    }
                    @Override
                    public void onError(Response<LzyResponse<AnswerBean>> response) {
                        super.onError(response);

                    }
                });

    }

}
