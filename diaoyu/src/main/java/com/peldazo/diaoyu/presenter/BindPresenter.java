/*
 * Drives phone-number binding for a view that shows SMS verification and login results. validphone
 * asks the SMS service to send a code and tells the view to move to its verification step.
 * validDate submits the code the user typed. bind sends the phone number and member id to the
 * server and hands the returned LoginBean to view.model. No callback is passed to either SMS call
 * in this class.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.LoginBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.StringUtil;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.peldazo.diaoyu.view.base.EntitySmsView;

import java.util.HashMap;
import java.util.Map;

public class BindPresenter extends BasePresenter<EntitySmsView<LoginBean>> {
    /**
     * Used only to show toasts when input checks fail.
     */
    private Context context;

    public BindPresenter(Context context) {
        this.context = context;
    }

    //验证手机
    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        // Country code 86 is fixed here. view.verification() runs as soon as the request is
        // issued, not once the code has arrived.
        SMSSDK.getVerificationCode("86", tel,"",null);
        view.verification();
    }

    //短信验证码校验
    public void validDate(String txt, String phoneNum) {
        if (StringUtil.isEmpty(phoneNum)) {
            ToolsUtils.toast(context, "手机号不能为空!");
            return;
        }
        // The code must be exactly six characters long, so "12345" or "1234567" gets a toast and
        // never reaches the SMS service.
        if (txt.length() != 6) {
            ToolsUtils.toast(context, "验证码格式无效!");
            return;
        }
        SMSSDK.submitVerificationCode("86", phoneNum, txt);
    }

    //绑定
    public void bind(View loadingView, String tel,String memberId) {
        Map<String, Object> param = new HashMap<>();
        param.put("tel", tel);
        param.put("memberId", memberId);
        // Both fields are encrypted into one string, which is sent under the single key parameter.
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        HttpUtils.bind(new SubscriberRes<LoginBean>(loadingView) {
            @Override
            public void onSuccess(LoginBean data) {
                view.model(data);
            }

            // Left empty, so nothing extra happens when the request completes.
            @Override
            public void completeDialog() {

            }
        }, (HashMap<String, Object>) request);
    }
}
