/*
 * Manages the current member's account: fetching the profile, saving edits, requesting a
 * withdrawal and checking for an app update. Profile edits are staged with setters and sent by
 * change as a multipart request. That request includes only non-empty text fields, a non-zero sex
 * and an optional avatar file, and memberId always comes from BaseApp's model. Each reply goes to
 * its own ChangeView callback: model for the profile, success for saved edits, focus for the
 * withdrawal and version for the update check. Staged values are kept after change, so a later
 * change resends them.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.bean.MyBean;
import com.peldazo.diaoyu.bean.TokenBean;
import com.peldazo.diaoyu.network.HttpUtils;
import com.peldazo.diaoyu.network.SubscriberRes;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.peldazo.diaoyu.view.ChangeView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<ChangeView<MyBean>> {

    /**
     * 0 means unset, and change omits it, so 0 itself can never be sent as a value.
     */
    private int sex;
    private String nickName;
    private String sign;
    private String area;
    private String birth;
    /**
     * Local file path of a new avatar. null means no upload.
     */
    private String image_head;
    private String alipay;
    private String trueName;
    private String openid_wx;
    private String weixin;
    private String spread_id;
    private Context context;

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public MyPresenter(Context context) {
        super();
        this.context = context;
    }

    /*获取我的信息*/
    public void my(View loadingView) {
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        // my opens the dy dialog itself and closes it in all three callbacks.
        view.showDyDialog();
        HttpUtils.my(new SubscriberRes<MyBean>(loadingView) {
            @Override
            public void onSuccess(MyBean data) {
                view.hideDyDialog();
                view.model(data);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, (HashMap<String, Object>) request);
    }

    public void setOpenid_wx(String openid_wx) {
        this.openid_wx = openid_wx;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setSpread_id(String spread_id) {
        this.spread_id = spread_id;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setImage_head(String image_head) {
        this.image_head = image_head;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void change(View loadingView) {
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        if (!TextUtils.isEmpty(nickName)) {
            param.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sign)) {
            param.put("sign", sign);
        }
        if (!TextUtils.isEmpty(area)) {
            param.put("area", area);
        }
        if (!TextUtils.isEmpty(birth)) {
            // The birth field is sent under the key birthday.
            param.put("birthday", birth);
        }
        // For example, setSex(2) sends sex=2. If setSex is never called, the default 0 is left and
        // the key is omitted.
        if (sex != 0) {
            param.put("sex", sex);
        }
        if (!TextUtils.isEmpty(spread_id)){
            param.put("spread_id", spread_id);
        }
        if (!TextUtils.isEmpty(alipay)) {
            param.put("alipay", alipay);
        }
        if (!TextUtils.isEmpty(trueName)) {
            param.put("trueName", trueName);
        }
        if (!TextUtils.isEmpty(openid_wx)) {
            param.put("openid_wx", openid_wx);
        }
        if (!TextUtils.isEmpty(weixin)) {
            param.put("weixin", weixin);
        }
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        // The parameter is wrapped as a RequestBody to sit next to the avatar file part. Empty
        // encrypted text means no parameter part is sent.
        if (!TextUtils.isEmpty(encryptParams)) {
            String string = encryptParams;
            RequestBody body = ToolsUtils.getBody(string);
            request.put("parameter", body);
        }
        if (image_head != null) {
            File image = new File(image_head);
            RequestBody requestFile = ToolsUtils.getBody(image);
            // Worked key: the path /sdcard/me.jpg gives image_head"; filename="me.jpg, carrying
            // the file name inside the key.
            request.put("image_head" + "\"; filename=\"" + image.getName(), requestFile);
        }
        // Unlike my, change opens no dy dialog of its own. Only loadingView is handed to the
        // subscriber.
        HttpUtils.change(new SubscriberRes<MyBean>(loadingView) {
            @Override
            public void onSuccess(MyBean data) {
                view.success(data);
            }

            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (HashMap<String, Object>) request);
    }

    //提现
    public void withdraw(View loadingView, int expend_type, String amount, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        // amount is passed as the caller's string without parsing, and expend_type and type go
        // through as given. The reply list goes to view.focus.
        param.put("expend_type", expend_type);
        param.put("amount", amount);
        param.put("type", type);
        String encryptParams = GeneralUtil.encryptParams(param);
        Map<String, Object> request = new HashMap<>();
        request.put("parameter", encryptParams);
        HttpUtils.withdraw(new SubscriberRes<List<String>>(loadingView) {
            @Override
            public void onSuccess(List<String> data) {
                view.focus(data);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (HashMap<String, Object>) request);
    }

    //升级
    public void checkNew(View loadingView) {
        // The update check sends an empty map with no encryption, and the TokenBean reply goes to
        // view.version.
        Map<String, Object> request = new HashMap<>();
        HttpUtils.checkNew(new SubscriberRes<TokenBean>(loadingView) {
            @Override
            public void onSuccess(TokenBean data) {
                view.version(data);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (HashMap<String, Object>) request);
    }
}
