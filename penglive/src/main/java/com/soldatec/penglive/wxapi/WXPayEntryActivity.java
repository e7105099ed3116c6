/*
 * Receives WeChat Pay results and reports them through the default EventBus. onResp first finishes
 * the activity. For pay responses it then posts an EventData with event code 104, a result code
 * and a message. The result code is 1050 for success, 1051 for cancel and 1052 for any other
 * error, which also takes WeChat's error string as its message. Other response types are only
 * logged, and onNewIntent dispatches again when an existing instance is reused.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent depends on it already being created.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        // Requests are only logged, and the activity is not finished for them.
        Log.e("TAG", "onReq: 1111111111");
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // finish is called before the type check, so the activity closes for every response, not
        // only pay results.
        finish();
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            Log.e("TAG", "onResp: >>>>"+baseResp.errCode );
            EventData eventData = new EventData();
            int code = 104; //微信支付结果事件码
            eventData.eventCode = code;

            // The values 0 and -2 are the SDK's success and user-cancel codes, the same cases
            // WXEntryActivity tests by name.
            if (baseResp.errCode == 0) {
                eventData.appPayCode = 1050;
                eventData.message = "支付成功";
                ToastUtils.showShort("支付成功");
            } else if (baseResp.errCode == -2) {
                eventData.appPayCode = 1051;
                eventData.message = "取消支付";
                ToastUtils.showShort("取消支付");
            } else {
                eventData.appPayCode = 1052;
                eventData.message = baseResp.errStr;
                ToastUtils.showShort("支付失败");
            }
            EventBus.getDefault().post(eventData);

        }else{
            Log.e("TAG", "onResp: >>>>>"+baseResp.errStr );
        }

    }

}
