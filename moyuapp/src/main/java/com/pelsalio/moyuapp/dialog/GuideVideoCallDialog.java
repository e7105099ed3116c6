/*
 * Invites the user to video-call one of several hosts shown in a BannerLayout carousel, with a
 * pulsing call button. initData creates the adapter, starts the pulse, then fills the adapter from
 * detailBean's host list, which is kept in hostList. A call tap picks the host at the banner's
 * current index, asks CallManager whether a call is running, checks video permission, posts the
 * call request and dismisses. The server reply either starts the call through CallManager or maps
 * known error codes to prompt dialogs. Dismissing cancels the pulse and notifies an optional
 * DismissListener.
 */
package com.pelsalio.moyuapp.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.adapter.GuideManAdapter;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.guide.DialogVideoCallDetailBean;
import com.pelsalio.moyuapp.bean.guide.DialogVideoCallListBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.listener.DismissListener;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.my.banner.BannerLayout;

import java.util.List;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

/**
 * 提示视频通话
 */
public class GuideVideoCallDialog extends BaseDialog {
    /**
     * Source of the host list; may be null, which leaves hostList null and the call button doing
     * nothing.
     */
    private DialogVideoCallDetailBean detailBean;
    /**
     * Assigned only in updateHostList; toVideoCall returns early while it is null or empty.
     */
    private List<DialogVideoCallListBean> hostList;
    private GuideManAdapter adapter;
    private DismissListener closeListener;

    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_to_call)
    TextView mTvToCall;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    /**
     * Kept as a FragmentActivity because PermissionUtils.checkVideoPermission is given it.
     */
    private FragmentActivity activity;


    public GuideVideoCallDialog(@NonNull FragmentActivity activity, DialogVideoCallDetailBean detailBean) {
        // Screen width minus 40 dp in pixels; e.g. a 1080 px screen at density 3 gives 1080 − 120
        // = 960.
        super(activity, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 40));
        this.detailBean = detailBean;
        this.activity=activity;

    }

    /**
     * onError and onSuccess close the loading dialog; onSuccess also starts the call when the
     * reply holds data and user_info.
     */
    private void requestVideoCall(ConversationBean curBean) {
        // Returns before the loading dialog is shown, so a null bean leaves no spinner open.
        if (curBean == null)
            return;
        // This spinner is closed by onError, or by onSuccess when its response is non-null.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "加载中");
        // Sends the host's user id as a string; tagging with the application instance groups the
        // request under that tag in OkGo.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", "" + curBean.getUser_id())
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if(context==null)
                            return;
                        if (response != null) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            // Only a reply with both data and user_info starts a call; otherwise
                            // the spinner is closed and nothing further happens.
                            if (response.body().data != null && response.body().data.getUser_info() != null) {
                                // support_face equal to 1 becomes true and any other value false;
                                // this is set on CallManager before sendVideoCall runs.
                                CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                                // Starts the call with the returned user info, the video call type
                                // constant and the reply's jHConfig.
                                CallManager.getInstance()
                                        .sendVideoCall(
                                                response.body().data.getUser_info(),
                                                CallConstants.VIDEO_CALL_TYPE,response.body().data.jHConfig);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only MyServerException carries a code; each code below maps to its own
                        // prompt built on the dialog's context.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();

                            // Code 100010 shows a confirm dialog with the server message whose OK
                            // button opens BindPhoneActivity.
                            if (myServerException.getCode() == 100010) {
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, BindPhoneActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();


                            } else if (myServerException.getCode() == 100007) {
                                // Codes 100007, 100008 and 100009 each build the same confirm
                                // dialog, with OK opening TopUpMoneyActivity.
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100013) {
                                // Codes 100013 and 100014 show a HintDialog with the server
                                // message; only 100013 sets the button text.
                                HintDialog hintDialog = new HintDialog(context, "温馨提示");
                                hintDialog.setShowHint(myServerException.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (myServerException.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100014) {
                                HintDialog hintDialog = new HintDialog(context, "温馨提示");
                                hintDialog.setShowHint(myServerException.getMsg());
                                hintDialog.show();
                            } else {
                                // Any other server code falls back to JsonCallback's own error
                                // handling.
                                super.onError(response);
                            }

                        } else {
                            // Non-server failures, such as network errors, also use the superclass
                            // handling.
                            super.onError(response);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * Builds the adapter once and attaches it to the banner; later calls keep the existing
     * adapter.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new GuideManAdapter(context);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);

            mBanner.setAdapter(adapter);


        }

    }

    /**
     * Pushes hosts to the adapter only when the list is non-empty and the adapter exists, so
     * initAdapter must run first. An empty list still sets hostList, and toVideoCall then returns
     * early.
     */
    private void updateHostList() {
        if (detailBean != null && detailBean.getHost_list() != null) {
            hostList = detailBean.getHost_list();
            int size = hostList.size();
            if (size > 0) {
                if (adapter != null) {
                    adapter.updateItems(hostList);
                }

            }
        }

    }

    /**
     * Created lazily on the first startPulseAnimation call and bound to the view passed then;
     * later calls reuse them.
     */
    private ObjectAnimator scaleXAnimator, scaleYAnimator;
    private AnimatorSet heartBeatAnimator;


    /**
     * Scales the view from 1 to 1.1 on both axes, repeating forever, with PulseInterpolator
     * shaping each cycle.
     */
    private void startPulseAnimation(View animatedView) {
        if (scaleXAnimator == null) {
            scaleXAnimator = ObjectAnimator.ofFloat(animatedView, "scaleX", 1f, 1.1f);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (scaleYAnimator == null) {
            scaleYAnimator = ObjectAnimator.ofFloat(animatedView, "scaleY", 1f, 1.1f);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (heartBeatAnimator == null) {
            heartBeatAnimator = new AnimatorSet();
            // play().with() makes the X and Y scale run together, so the view grows evenly.
            heartBeatAnimator.play(scaleXAnimator).with(scaleYAnimator);
            heartBeatAnimator.setInterpolator(new PulseInterpolator());
            heartBeatAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            // AnimatorSet.setDuration applies to both child animators, so each pulse cycle lasts
            // 3000 ms.
            heartBeatAnimator.setDuration(3000);
        }

        heartBeatAnimator.start();
    }


    /**
     * Maps each cycle's fraction t to a 0–1 progress: it rises 0→1 over the first third of the
     * cycle, then falls back to 0 along a squared curve. With 3000 ms and scale 1–1.1, the button
     * grows for 1 s and shrinks for 2 s.
     */
    static class PulseInterpolator implements TimeInterpolator {
        @Override
        public float getInterpolation(float interval) {
            // Stretches t into 0–6 so the first segment covers input 0–2 (t below one third) and
            // the second covers input 2–6.
            float input = interval * 6;
            float offset = 0;
            // 前段：单次正弦脉冲
            if (input >= offset && input < (1 - 0.6666666f) * 6) {
                float factor = 6 * 0.33333334f;
                // With factor 2 this is sin(π/2·(input−1))·0.5+0.5, e.g. input 0 gives 0, input 1
                // gives 0.5, and input 2 gives 1.
                return (float) (Math.sin(3.1416f / factor * (input - factor / 2 - offset)) * 0.5 + 0.5);
            }
            // 后段：平方后的正弦衰减
            if (input >= (1 - 0.6666666f) * 6 && input < 6) {
                // This is (sin(π/4·(input−8))·0.5+0.5)², e.g. t=0.5 gives input 3,
                // sin(−5π/4)≈0.707, 0.854²≈0.73, scale≈1.073; input 6 gives 0.
                return (float) Math.pow(Math.sin(3.1416f / (0.6666666f * 6) * (input - 2.6666667f * 6 / 2 - offset)) * 0.5 + 0.5, 2);
            }
            // Reached only for t of 1 or more, where progress returns to 0 and scale to 1.
            return 0;

        }
    }


    /**
     * initAdapter runs before updateHostList because updateHostList skips the adapter while it is
     * null.
     */
    @Override
    protected void initData() {
        initAdapter();
        startButtonPulse();
        updateHostList();

    }


    private void startButtonPulse() {
        // Skips the pulse when the call button view is not bound.
        if (mTvToCall == null)
            return;
        startPulseAnimation(mTvToCall);

    }

    @Override
    public void dismiss() {
        // Stops the pulse before notifying the listener; toVideoCall also ends here after sending
        // a call request.
        super.dismiss();
        stopHeartBeatAnimation();
        if (closeListener != null)
            closeListener.onDismiss();
    }

    public DismissListener getCloseListener() {
        return closeListener;
    }


    private void toVideoCall() {
        Logger.d("  toVideoCall -->> ");
        // The banner index may exceed the list size, so it is folded with modulo, e.g. 3 hosts and
        // index 7 give host 1.
        int pos = mBanner.getCurrentIndex();
        if (hostList == null || hostList.size() <= 0) {
            Logger.d(" hostList ==  NULL ");
            return;
        }

        pos = pos % hostList.size();
        Logger.d(" pos == " + pos);
        if (pos < hostList.size()) {
            DialogVideoCallListBean curBean = hostList.get(pos);
            Logger.d(" curBean = " + curBean.getNick_name());
            // Proceeds only when CallManager reports no call running; otherwise the tap does
            // nothing and the dialog stays open.
            CallManager.getInstance().checkCallState(new CallStateListener() {
                @Override
                public void onState(boolean isRunCall) {
                    if (!isRunCall) {
                        PermissionUtils.checkVideoPermission(activity, granted -> {
                            if (granted) {
                                // The request is asynchronous, so its reply and any error prompts
                                // arrive after this dialog has been dismissed.
                                requestVideoCall(curBean);
                                dismiss();
                            } else {
                                // On refusal a toast is shown and the dialog remains open for
                                // another try.
                                ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                            }
                        });

                    }
                }
            });
        }
    }


    @OnClick({R.id.iv_del, R.id.tv_to_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_call:
                // A false result from isFastClick() ignores the tap, so no call check or request
                // is made.
                if (!ClickUtils.isFastClick())
                    return;
                toVideoCall();


                break;
        }
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_video_call;
    }


    /**
     * Acts only while the set is running; cancel() leaves the button at its current scale instead
     * of resetting it to 1.
     */
    public void stopHeartBeatAnimation() {
        if (heartBeatAnimator != null && heartBeatAnimator.isRunning()) {
            heartBeatAnimator.cancel();
        }
    }


}
