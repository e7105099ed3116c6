package com.soldatec.penglive.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.soldatec.penglive.AppRun;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Test side: the WeChat app answering the app through the SDK's own message channel to one of its entry activities. */
public final class WeChatApp {
    private WeChatApp() {
    }

    /** Sends resp to the entry activity and starts it over current, as WeChat does. */
    public static Activity answer(Activity current, Class<? extends Activity> entry, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = current.getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        resp.toBundle(args.bundle = new Bundle());
        args.bundle.putString("wx_token_key", args.token);
        MMessageActV2.send(current, args);
        return AppRun.next(current);
    }
}
