/*
 * Shows a dialog for one missed-call record and offers three actions: open the caller's profile,
 * open a chat with them, or call them back. It fills in the avatar, nickname, recent call time and
 * a gender/age badge from a LeakCallBean.ListBean. Calling back goes through dispatchCall. A
 * call_type of 0 posts straight to the sound-call API; any other value first asks CallManager
 * whether a call is in progress, then checks video permission before posting to the video-call
 * API. Both request callbacks map a fixed set of MyServerException codes to ConfirmDialog or
 * HintDialog prompts, and pass every other error to JsonCallback. On success the returned user
 * info goes to CallManager to place the call.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.home.LeakCallBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.CirImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

/**
 * Subclass of BaseDialog that supplies its layout through getLayoutId and fills its views in
 * bindData. The annotated views below are bound by ButterKnife from ids in that layout.
 */
public class MissCallDialog extends BaseDialog {
    @BindView(R.id.iv_head)
    CirImageView ivHead;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_recent_time)
    TextView tvRecentTime;
    @BindView(R.id.fl_call)
    FrameLayout flCall;
    @BindView(R.id.fl_chat)
    FrameLayout flChat;
    /**
     * The missed-call record being shown and acted on. The constructor accepts null, so every
     * handler checks it before use.
     */
    private LeakCallBean.ListBean callBean;
    /**
     * Kept as a FragmentActivity because PermissionUtils.checkVideoPermission takes one. The
     * inherited mContext is used for loading images and starting activities.
     */
    private FragmentActivity activity;
    /**
     * Passes 0 and 270 dp, converted to pixels with the application context, to BaseDialog.
     */
    public MissCallDialog(@NonNull FragmentActivity context, LeakCallBean.ListBean callBean) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        activity = context;
        this.callBean = callBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_miss_call;
    }

    /**
     * One handler for the four clickable ids. The close icon dismisses at once; the other three
     * must first pass the ClickUtils.isFastClick() gate and return silently when it is false.
     */
    @OnClick({R.id.iv_del, R.id.fl_call, R.id.fl_chat, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // A null record only logs. A user_id of 0 is treated as having no profile to open.
                if(callBean==null){
                    Logger.d(" callBean null ");
                    return;
                }
                if(callBean.getUser_id() ==0){
                    return;
                }
                UserDetailNewActivity.toActivity(mContext,callBean.getUser_id());
                return;
            }
            case R.id.fl_chat: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if(callBean==null){
                    return;
                }
                // The chat opens only when an IM account exists. The account goes to ChatActivity
                // under the "im_account" extra, and the dialog stays open.
                if(!TextUtils.isEmpty(callBean.getIm_account())){
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("im_account",callBean.getIm_account());
                    mContext.startActivity(intent);
                }
                return;
            }

            case R.id.fl_call: {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Call-back path; dispatchCall chooses sound or video from the record's call_type.
                dispatchCall();
                return;
            }

            case R.id.iv_del: {
                dismiss();
                return;
            }
        }
    }

    /**
     * Fills the views from the record. A null record dismisses the dialog before any view is
     * touched.
     */
    @Override
    protected void bindData() {
        if(callBean==null){
            dismiss();
            return;
        }
        if(!TextUtils.isEmpty(callBean.getAvatar())){
            //load img
            ImageLoadeUtils.loadImage(mContext, callBean.getAvatar(), ivHead);
        }

        // Each text field is set only when its value is non-empty, so an empty value keeps
        // whatever the layout defines.
        if(!TextUtils.isEmpty(callBean.getNick_name())){
            tvNickName.setText(callBean.getNick_name());
        }

        // The call time is wrapped in a fixed prefix and suffix; for example, a call_time of
        // "10:30" is shown as 最近10:30来电.
        if(!TextUtils.isEmpty(callBean.getCall_time())){
            tvRecentTime.setText("最近"+callBean.getCall_time()+"来电");
        }
        // The badge is always shown. A gender of 1 takes one background and icon pair; any other
        // value, including 0, takes the other pair.
        mTvSex.setVisibility(View.VISIBLE);
        Drawable drawable;
        if (callBean.getGender() == 1) {
            mTvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            mTvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // setCompoundDrawables needs explicit bounds, so the icon is sized to its own minimum
        // width and height before it is placed left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvSex.setCompoundDrawables(drawable, null, null, null);
        // Concatenating with "" turns the age into text; passing a bare int to setText would be
        // read as a string resource id.
        mTvSex.setText("" + callBean.getAge());
    }

    /**
     * Only a call_type of 0 leads to a sound call, and that path has no call-state or permission
     * check here. Every other value takes the video path.
     */
    private void dispatchCall() {
        if(callBean==null)return;
        if(callBean.getCall_type()==0){
            //sound call
            toCallSound();
        }else{
            //video Call
            checkVideoCallPermission();
        }
    }

    /**
     * 检测权限 与是否正在通话
     */
    private void checkVideoCallPermission() {
        // Asks CallManager for the current call state first. When a call is already active the
        // listener returns and nothing else happens.
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) return;
                // Video permission is checked against the stored activity. If it is granted, the
                // request is sent and this dialog is dismissed; if it is denied, a toast with the
                // CallConstants tip appears and the dialog stays open.
                PermissionUtils.checkVideoPermission(activity, granted -> {
                    if (granted) {
                        startVideoCall();
                        // The dismiss comes after startVideoCall has shown the loading dialog and
                        // queued the request. That request is tagged with the application rather
                        // than with this dialog.
                        MissCallDialog.this.dismiss();
                    } else {
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                    }
                });

            }
        });
    }


    /**
     * Posts the caller's user id to ApiUrls.VIDEO_CALL behind a loading dialog. No request is sent
     * for a null record or a user_id of 0.
     */
    private void startVideoCall() {
        if (callBean == null || callBean.getUser_id() == 0) {
            return;
        }
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        // host_user_id is sent as a string here, built by concatenating the id with "".
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post(ApiUrls.VIDEO_CALL)
                .params("host_user_id", callBean.getUser_id() + "");
        request.tag(MyApplication.getInstance()).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                // The loading dialog is closed first, before any error prompt is built.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if(response.getException() instanceof MyServerException){
                    MyServerException myServerException = (MyServerException) response.getException();
                    // The codes are matched one by one. 100010 offers a ConfirmDialog whose OK
                    // opens BindPhoneActivity. 100007, 100008 and 100009 each offer one whose OK
                    // opens TopUpMoneyActivity. 100013 and 100014 show a HintDialog with the
                    // server message.
                    if(myServerException.getCode()== 100010){
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去绑定");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext,BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if (myServerException.getCode()==100007){
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if (myServerException.getCode()==100008){
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if(myServerException.getCode()== 100013){
                        // The HintDialog for 100013 also sets its cancel text, while the one for
                        // 100014 keeps the HintDialog default.
                        HintDialog hintDialog = new HintDialog(mContext,"温馨提示");
                        hintDialog.setShowHint(myServerException.getMsg());
                        hintDialog.setCancalText("确定");
                        hintDialog.show();
                        return ;
                    }else if (myServerException.getCode()== 100009){
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if (myServerException.getCode()== 100014){
                        HintDialog hintDialog = new HintDialog(mContext,"温馨提示");
                        hintDialog.setShowHint(myServerException.getMsg());
                        hintDialog.show();
                        return ;
                    }else{
                        // Any other server code falls back to JsonCallback's default error
                        // handling, and so does any non-server exception in the branch below.
                        super.onError(response);
                    }
                }else{
                    super.onError(response);
                }
            }

            @Override
            public void onFinish() {

                super.onFinish();
            }

            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if(mContext==null)return;
                // The call is placed only when the body carries data with user info. A
                // support_face of 1 is stored on CallManager before sendVideoCall, so the flag is
                // already set when the call starts. The response's jHConfig is passed along with
                // CallConstants.CALL_SOURCE.
                if(response!=null&&response.body().data!=null&&response.body().data.getUser_info()!=null){
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    CallManager.getInstance().setSupportFace(response.body().data.getSupport_face()==1);
                    CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE,response.body().data.jHConfig);
                }
            }
        });
    }

    /**
     * Sound counterpart of startVideoCall, with the same guard on the record. It shows no loading
     * dialog, has no call-state or permission check of its own, and leaves the dialog open.
     */
    public void toCallSound() {
        if(callBean==null||callBean.getUser_id() ==0){
            return;
        }
        // Here host_user_id is sent as an int; getUser_id() returns a boxed number, which
        // intValue() unboxes.
        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post(ApiUrls.SOUND_CALL)
                .params("host_user_id",callBean.getUser_id().intValue());
        // The request is tagged with this dialog, so cancelling by that tag affects only this
        // request.
        request.tag(this).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                // Same code-to-prompt mapping as the video path, but the dialogs and intents use
                // getContext() rather than mContext.
                if(response.getException() instanceof MyServerException){
                    MyServerException myServerException = (MyServerException) response.getException();
                    if(myServerException.getCode()== 100010){
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去绑定");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(getContext(),BindPhoneActivity.class);
                                getContext().startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if (myServerException.getCode()==100007){
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                getContext().startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if (myServerException.getCode()==100008){
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                getContext().startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    }else if(myServerException.getCode()== 100013){
                        HintDialog hintDialog = new HintDialog(getContext(),"温馨提示");
                        hintDialog.setShowHint(myServerException.getMsg());
                        hintDialog.setCancalText("确定");
                        hintDialog.show();
                        return ;
                    }else if (myServerException.getCode()== 100009){
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(getContext(), TopUpMoneyActivity.class);
                                getContext().startActivity(intent);
                            }
                        });
                       confirmDialog.show();
                    }else if (myServerException.getCode()== 100014){
                        HintDialog hintDialog = new HintDialog(getContext(),"温馨提示");
                        hintDialog.setShowHint(myServerException.getMsg());
                        hintDialog.show();
                        return ;
                    }else{
                        super.onError(response);
                    }
                }else{
                    super.onError(response);
                }

            }

            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                // A body without data ends the flow silently.
                if (response.body().data == null) {
                    return;
                }
                // The call is sent only when permit equals 1; any other value does nothing here.
                // The user info goes to sendSoundCall without a null check.
                if (response.body().data.getPermit() == 1) {
                    CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_SOURCE);
                }

            }
        });


    }

}
