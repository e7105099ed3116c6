/*
 * Shows an invitation to video-call the user named in a DialogGuideWomanCallBean and, when asked,
 * starts that call. Binding fills the text and the button label, and records in SPUtils that this
 * guide was shown for that user. Tapping the button runs three steps in order: CallManager reports
 * whether a call is already running, then video permission is checked through the activity, then
 * the call request is posted and the dialog dismissed. A successful reply hands the returned user
 * info to CallManager to start the call. A server error code picks a confirm or hint dialog built
 * on the inherited context.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.guide.GuideAuthorCallCacheBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 *  女主播邀约视频通话弹窗
 *
 */
public class AuchorInviteCallDialog extends BaseDialog {

    /**
     * Null makes bindData skip all binding, and makes the call button do nothing.
     */
    private DialogGuideWomanCallBean guideBean;

    /**
     * Kept as a FragmentActivity because the permission check needs one.
     */
    private FragmentActivity activity;

    /**
     * The same activity is both the context handed to BaseDialog and the host used later for the
     * permission request.
     */
    public AuchorInviteCallDialog(@NonNull FragmentActivity activity, DialogGuideWomanCallBean bean) {
        super(activity);

        this.guideBean = bean;
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auchor_invite_video_call;
    }

    /**
     * ButterKnife fills these from their view ids. mTvToCall both shows the bean's button text
     * and, through onClick, starts the call.
     */
    @BindView(R.id.tv_to_call)
    TextView mTvToCall;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void bindData() {
        // With no bean, the SPUtils record below is not written either.
        if(guideBean == null) {
            return;
        }

        // Appending "" makes a null text show as "null".
        mTvContent.setText(guideBean.getText() + "");
        mTvToCall.setText(guideBean.getButton_text() + "");

        // Each binding writes, under key "guide_author_video_call", a JSON
        // GuideAuthorCallCacheBean holding this user id and true.
        GuideAuthorCallCacheBean bean = new GuideAuthorCallCacheBean(guideBean.getUser_id(), true);
        // A later binding for another user overwrites this value under the same key, so only the
        // most recently shown user id is kept.
        SPUtils.getInstance().put("guide_author_video_call", new Gson().toJson(bean));
    }

    @OnClick({ R.id.tv_to_call, R.id.iv_del })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_call:
                if (guideBean == null) {
                    return;
                }

                // Nothing on this path dismisses the dialog directly. It closes only once
                // permission is granted and the request is sent.
                checkPermissionAndCall();

                break;
            // Closes without checking call state or sending anything.
            case R.id.iv_del:
                dismiss();
                break;
        }
    }

    /**
     * The checks run in a fixed order. Call state is checked first, permission only when no call
     * is running, and the request is sent only after permission is granted.
     */
    private void checkPermissionAndCall() {
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                // If a call is already in progress, the tap does nothing and the dialog stays
                // open.
                if (isCalling) {
                    return;
                }
                PermissionUtils.checkVideoPermission(activity, aBoolean -> {
                    // The request is sent and the dialog dismissed at once, before the server
                    // answers. The callbacks below still use context afterwards.
                    if (aBoolean) {
                        requestVideoCall();

                        dismiss();
                    } else {
                        // On denial only a toast appears and the dialog stays open, so the user
                        // can tap again.
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED);
                    }
                });
            }
        });
    }

    /**
     * 发起通话
     */
    private void requestVideoCall() {
        // Repeats the guard in onClick, since the request needs guideBean's user id.
        if (guideBean == null) {
            return;
        }

        // Closed in onError, and in onSuccess only after the data checks pass.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "加载中");

        // host_user_id is sent as a string. The tag is the application instance rather than this
        // dialog, so a cancel made by the dialog's tag does not reach this request, which is still
        // running when the dialog is dismissed right after sending.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.sendVideoCall)
                .params("host_user_id", guideBean.getUser_id() + "")
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Closed before any branch, so the loading view is gone whichever dialog
                        // follows.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only MyServerException codes get their own dialogs. Every other failure
                        // falls to JsonCallback's default handling.
                        if (response.getException() instanceof MyServerException) {
                            // The instanceof check above guarantees this cast. Its code and
                            // message drive the branches below.
                            MyServerException e = (MyServerException) response.getException();
                            // Offers to open BindPhoneActivity, showing the server message.
                            if (e.getCode() == 100010) {
                                //请先绑定手机号
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        // Launched from the dialog's context, which the
                                        // constructor took from a FragmentActivity.
                                        Intent vIntent = new Intent(context, BindPhoneActivity.class);
                                        context.startActivity(vIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100007) {
                                // Code 100007 shows a confirm dialog whose OK button opens
                                // TopUpMoneyActivity. Codes 100008 and 100009 build the same
                                // dialog.
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent vIntent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(vIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100008) {
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent vIntent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(vIntent);
                                    }
                                });
                                dialog.show();
                            } else if(e.getCode() == 100013) {
                                // Code 100013 shows only the server message in a HintDialog with a
                                // "确定" button, and takes no further action.
                                HintDialog hintDialog = new HintDialog(context, "温馨提示");
                                hintDialog.setShowHint(e.getMsg());
                                hintDialog.setCancalText("确定");
                                hintDialog.show();
                            } else if (e.getCode() == 100009) {
                                ConfirmDialog dialog = new ConfirmDialog(context, "温馨提示");
                                dialog.setShowHint(e.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent vIntent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(vIntent);
                                    }
                                });
                                dialog.show();
                            } else if (e.getCode() == 100014) {
                                // Unlike the 100013 branch, no button text is set here, so the
                                // HintDialog keeps its own default.
                                HintDialog hintDialog = new HintDialog(context, "温馨提示");
                                hintDialog.setShowHint(e.getMsg());
                                hintDialog.show();
                            } else {
                                // Unlisted server codes go to the default handling.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    // Adds nothing to JsonCallback's onFinish. The loading view is closed in
                    // onError and onSuccess instead.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {

                        // A null context stops the callback before it touches CallManager.
                        if (context == null) {
                            return;
                        }
                        // Starting the call needs the returned user info, so a reply lacking data
                        // or user info starts nothing.
                        if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                            return;
                        }

                        LoadingDialogUtil.getInstance().closeLoadingDialog();

                        // Face support is on only when support_face equals 1; any other value
                        // turns it off.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        // Passes the returned user info, the video call type and jHConfig from the
                        // same response.
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.VIDEO_CALL_TYPE, response.body().data.jHConfig);

                    }
                });
    }
}
