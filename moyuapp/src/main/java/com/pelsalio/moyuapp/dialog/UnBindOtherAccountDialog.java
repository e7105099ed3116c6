package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.login.MediaBean;
import com.pelsalio.moyuapp.bean.login.UnBindQQWechatBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class UnBindOtherAccountDialog extends BaseDialog {
    private String provider = "";
    public UnBindOtherAccountDialog(@NonNull Context context,String provider) {
        super(context,0,ScreenUtils.dip2px(MyApplication.getInstance(),270.0F));
        this.provider = provider;
    }

    @Override
    protected void bindContent() {

    }
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) return;
                unbindAccount();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unbind_other_account;
    }


    private void unbindAccount(){
        OkGo.<LzyResponse<UnBindQQWechatBean>>post(ApiUrls.UNBIND_ACCOUNT)
                .params("provider",provider)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UnBindQQWechatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<UnBindQQWechatBean>> response) {
                        super.onError(response);
                        ToastUtil.showToast("解绑失败");
                    }
                    @Override
                    public void onSuccess(final Response<LzyResponse<UnBindQQWechatBean>> response) {
                        Logger.d("onSuccess ");
                        ToastUtil.showToast("解绑成功");
                        if (context != null) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                        EventBus.getDefault().post(new MediaBean());
                    }
                });

    }
}
