package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.databinding.CloseSecurityLimitPopLayoutBinding;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.me.activity.CloseQsnActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关闭青少年模式弹框
 */
public class SecurityLimitClosePop extends CenterPopupView {

    private CloseSecurityLimitPopLayoutBinding mBinding;
    boolean isRequest = false;

    public SecurityLimitClosePop(@NonNull Context context) {
        super(context);
    }

    //忘记密码
    private void forget() {
        OkGo.<LzyResponse<Object>>post(ApiUrls.FORGET_PASSWORD)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        isRequest = false;
                    }

                    @Override
                    public void onSuccess(final Response<LzyResponse<Object>> response) {
                        logout();
                    }
                });
    }

    //退出登录
    private void logout() {
        LoadingDialogUtil.getInstance().showLoadingDialog(ActivityUtils.getTopActivity());
        //退出登录
        OkGo.<LzyResponse>post(ApiUrls.LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        isRequest = false;
                    }

                    @Override
                    public void onSuccess(final Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        //断开融云
                        RongIMClient.getInstance().logout();
                        CallManager.getInstance().logout();
                        UMShareAPI.get(ActivityUtils.getTopActivity()).deleteOauth(ActivityUtils.getTopActivity(), SHARE_MEDIA.QQ, null);
                        UMShareAPI.get(ActivityUtils.getTopActivity()).deleteOauth(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, null);
                        Shareds.getInstance().clear();

                        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
                        SpUtils.remove("AGREE_REGISTER_XY");
                        SpUtils.remove("SHOW_SHORT_VIDEO");
                        SpUtils.remove("SHOW_YH_VIDEO");
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(LoginActivity.class);
                        dismiss();
                    }
                });
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus bus) {
        String curMsg = bus.getTag();
        //接收到关闭青少年模式，关闭弹框
        if ("CLOSE_KQQSNMS_EVENT".equals(curMsg)) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.stvstartlimit.setOnClickListener(view -> {
            ActivityUtils.startActivity(CloseQsnActivity.class);
        });
        mBinding.tvdismss.setOnClickListener(view -> {
            if (isRequest){
                return;
            }
            isRequest = true;
            ConfirmDialog confirmDialog = new ConfirmDialog(ActivityUtils.getTopActivity(), "忘记密码");
            confirmDialog.setShowHint("你需要退出登陆来解除限制，确认请点击确定按钮。");
            confirmDialog.setCancelText("取消");
            confirmDialog.setOkText("确定");
            confirmDialog.setOnSureListener(() -> {
                forget();
            });
            confirmDialog.setOnCancelListener(new CancelClickListener(this, confirmDialog));
            confirmDialog.show();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.close_security_limit_pop_layout;
    }

    @Override
    protected void onDismiss() {
        EventBus.getDefault().unregister(this);
    }
}
