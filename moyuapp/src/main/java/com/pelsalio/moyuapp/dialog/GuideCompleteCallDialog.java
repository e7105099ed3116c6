/*
 * Guide dialog that offers a video call to one guide user. initViews fetches the free call coupon
 * count from ApiUrls.callCouponUrl. With coupons left, the call button lets the user choose
 * through CallNoteDialog; otherwise it goes straight to a call with use_free 0. Either path checks
 * video permission, then posts host_user_id and use_free to ApiUrls.videoCallUrl behind a loading
 * dialog. A success hands the returned user info and config to CallManager, while server error
 * codes become confirm or hint dialogs. show() caches in SpUtils that the guide call dialog was
 * shown for this user.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.guide.GuideCallCacheBean;
import com.pelsalio.moyuapp.bean.home.HasCallCouponBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

/**
 * 引导聊天弹出视频界面
 */
public class GuideCompleteCallDialog extends BaseDialog {

    @BindView(R.id.tv_to_call)
    TextView mTvToCall;
    @BindView(R.id.tv_coupon_note)
    TextView tvCouponNote;

    /**
     * 0 is treated as no user: show() and checkPermissionAndCall both return early.
     */
    private int userId;
    /**
     * Stays 0 until loadCallCoupon succeeds. A tap before the response, or after a failed request,
     * skips the choice dialog and calls with use_free 0.
     */
    private int freeCallCoupon;
    /**
     * Passed to PermissionUtils.checkVideoPermission; it is the same object given to BaseDialog as
     * the context.
     */
    private FragmentActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_complete_call;
    }

    public GuideCompleteCallDialog(@NonNull FragmentActivity activity, int guideUserId) {
        super(activity);
        this.userId = guideUserId;
        this.activity = activity;
    }

    @Override
    protected void initViews() {
        loadCallCoupon();
    }

    @OnClick({R.id.iv_del, R.id.tv_to_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_call:
                if (!ClickUtils.isFastClick()) return;
                // A positive coupon count lets the user choose how to call; zero or negative calls
                // at once with use_free 0.
                if (freeCallCoupon > 0) {
                    showChoiceDialog();
                } else {
                    checkPermissionAndCall(false);
                }
                break;
        }
    }

    /**
     * The choice dialog is shown first and its listener attached afterwards. Position 0 calls with
     * use_free 1, and any other position calls with use_free 0.
     */
    private void showChoiceDialog() {
        CallNoteDialog choiceDialog = new CallNoteDialog(mContext);
        choiceDialog.show();
        choiceDialog.setOnChoiceListener(new CallNoteDialog.SelectListener() {
            @Override
            public void onSelect(int p) {
                Logger.d("  pos = " + p);
                if (p == 0) {
                    checkPermissionAndCall(true);
                } else {
                    checkPermissionAndCall(false);
                }
            }
        });
    }

    /**
     * Errors are only logged, which leaves freeCallCoupon at 0 and the note in its layout state.
     */
    private void loadCallCoupon() {
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiUrls.callCouponUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        // The response can arrive any time after initViews, so a missing context
                        // or note view ends the callback before anything is set.
                        if (mContext == null || tvCouponNote == null) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            freeCallCoupon = response.body().data.getFree_call_coupon();
                            Logger.d(" free_call_coupon = " + freeCallCoupon);
                            // A positive count shows the note and any other value hides it. For
                            // example, a count of 5 gives the text 可使用5分钟免费通话券哦～.
                            if (freeCallCoupon > 0) {
                                tvCouponNote.setVisibility(View.VISIBLE);
                                tvCouponNote.setText("可使用" + freeCallCoupon + "分钟免费通话券哦～");
                            } else {
                                tvCouponNote.setVisibility(View.GONE);
                            }

                        } else {
                            Logger.d("  onError -->> null ");
                        }
                    }
                });
    }

    private void checkPermissionAndCall(boolean isFreeCall) {
        // Without a guide user, no permission request and no call are made.
        if (userId == 0) return;
        // Only a granted result continues to the call request; a refusal toasts
        // CallConstants.videoPermissionTip.
        PermissionUtils.checkVideoPermission(activity, aBoolean -> {
            if (aBoolean) {
                requestVideoCall(isFreeCall);
            } else {
                ToastUtil.showToast(CallConstants.videoPermissionTip);
            }
        });
    }

    /**
     * 点击视频通话
     */
    private void requestVideoCall(boolean isFreeCall) {
        // The loading dialog is closed in onError and in onSuccess, not in onFinish.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        // Tagged with the application instance rather than this dialog, so cancelling by this
        // dialog's tag does not stop it. use_free is 1 for a coupon call and 0 otherwise.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.videoCallUrl)
                .params("host_user_id", String.valueOf(userId))
                .params("use_free", isFreeCall ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only listed MyServerException codes get their own dialogs. Other codes
                        // and other exception types fall back to JsonCallback's default onError.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException serverException = (MyServerException) response.getException();
                            if (serverException.getCode() == 100010) {
                                //未绑定手机号
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(serverException.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (serverException.getCode() == 100007) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(serverException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (serverException.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(serverException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (serverException.getCode() == 100013) {
                                HintDialog dialog = new HintDialog(mContext, "温馨提示");
                                dialog.setShowHint(serverException.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (serverException.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(mContext, "温馨提示");
                                dialog.setShowHint(serverException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (serverException.getCode() == 100014) {
                                HintDialog dialog = new HintDialog(mContext, "温馨提示");
                                dialog.setShowHint(serverException.getMsg());
                                dialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    // Adds nothing to the base onFinish.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        if (mContext == null) return;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A call starts only when the response carries data with user_info.
                        // Otherwise the guide dialog stays open and nothing else is shown.
                        if (response != null && response.body().data != null
                                && response.body().data.getUser_info() != null) {
                            // Face support is set on CallManager before sendVideoCall runs. The
                            // call is sent with the guide source and the response's jHConfig.
                            CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                            CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.guideSource
                                    , response.body().data.jHConfig);
                            // The dialog closes only after a call has been sent.
                            dismiss();
                        }

                    }
                });
    }

    @Override
    public void show() {
        // With no guide user, the dialog is not shown and nothing is cached.
        if (userId == 0) return;
        // Each show() that passes the userId check writes this userId with true as JSON under
        // guide_chat_video_call, before super.show().
        GuideCallCacheBean guideCallCacheBean = new GuideCallCacheBean(userId, true);
        SpUtils.put("guide_chat_video_call", new Gson().toJson(guideCallCacheBean));
        Logger.d(" chcheBean = " + new Gson().toJson(guideCallCacheBean));
        super.show();
    }
}
