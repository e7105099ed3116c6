/*
 * Receives WeChat's login and share callbacks. The SDK hands the launching intent to this
 * activity, which routes requests to onReq and responses to onResp. onResp turns each response
 * into an EventData and posts it on the default EventBus. The posted data carries this activity,
 * an event code (106 for login, 107 for share) and a result code, plus the auth code when a login
 * succeeds. The activity finishes after every request or response it handles, and onNewIntent
 * dispatches again when an existing instance is reused.
 */
package com.soldatec.penglive.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.EventData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录与分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Created in onCreate and reused by onNewIntent, so onCreate must run before any new intent
     * arrives.
     */
    private IWXAPI api;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An exception from handling the launching intent is printed and swallowed; no callback
        // then runs, so finish is never called and the activity stays open.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent from WeChat.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only a ShowMessageFromWX request shows its extra text, but the activity finishes for
        // every request type.
        if (req instanceof ShowMessageFromWX.Req) {
            ToastUtils.showShort(((ShowMessageFromWX.Req) req).message.messageExt);
        }
        finish();
        Log.e("TAG", "onReq: >>>>" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {

        EventData eventData = new EventData();
        eventData.activity = this;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        Log.e("TAG", "onResp: >>>登陆成功");
                        eventData.appWxCode = 1060; //微信登录成功码
                        eventData.eventCode = 106; //微信登录事件码
                        eventData.WeChatCode = ((SendAuth.Resp) resp).code; //保存获得的登录码
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        ToastUtils.showShort("分享成功");
                        eventData.appWxCode = 1070; //微信分享成功码
                        eventData.eventCode = 107; //微信分享事件码
                        break;
                }
                break;
            // On cancel only a toast is shown; no event or result code is assigned before the post
            // below.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        ToastUtils.showShort("登录取消");
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        ToastUtils.showShort("分享取消");
                        break;
                }
                break;
            // Any other errCode counts as failure: login gets 1061 and share gets 1071, each
            // paired with its own event code.
            default:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        ToastUtils.showShort("登录失败");
                        eventData.appWxCode = 1061; //微信登录失败码
                        eventData.eventCode = 106; //微信登录事件码

                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        ToastUtils.showShort("分享失败");
                        eventData.appWxCode = 1071; //微信分享失败码
                        eventData.eventCode = 107; //微信分享事件码
                        break;
                }
                break;
        }


        // Posting happens for every response, including cancels and types matched by neither inner
        // switch.
        EventBus.getDefault().post(eventData);

        finish();
    }
}
