package com.soldatec.penglive.wxapi;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.land.BindPhoneActivity;
import com.soldatec.penglive.land.CodeActivity;
import com.soldatec.penglive.land.LoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P4: WeChat login; an account not yet bound goes through BindPhone and the code screen, then logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** Taps the WeChat button, then answers as the WeChat app does when its user authorizes: an auth response to WXEntryActivity. */
    static Activity wechatLogin(Activity main) throws Exception {
        click(main, "radio_main_mine");
        Activity login = AppRun.next(main);
        assertTrue(login instanceof LoginActivity);
        click(login, "login_iv_wx");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = AppRun.server().wxAuthorize("微信小王");
        resp.state = "wechat_sdk_demo_test";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXEntryActivity";
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        resp.toBundle(args.bundle = new Bundle());
        MMessageActV2.send(login, args);
        Activity entry = AppRun.next(login);
        assertTrue(entry instanceof WXEntryActivity && entry.isFinishing());
        return AppRun.waitForNext(login, 5000);
    }

    @Test
    public void unboundWechatBindsAPhoneThenLogsStraightIn() throws Exception {
        String id = AppUser.login("13100000004", "老王").user_id;
        Activity bind = wechatLogin(AppUser.main(null));
        assertTrue("an unbound WeChat account is asked for a phone", bind instanceof BindPhoneActivity);
        type(bind, "bind_xt_phone", "13100000004");
        click(bind, "bind_xt_get_code");
        Activity code = AppRun.next(bind);
        assertTrue(code instanceof CodeActivity);
        type(code, "code_et_content", AppUser.smsCode("13100000004"));
        click(code, "code_tv_sure");
        Activity home = AppRun.waitForNext(code, 5000);
        assertTrue(home instanceof MainActivity);
        assertEquals(id, SharedUtil.read("userId", null));

        SharedUtil.save("userId", null);
        assertTrue("the bound account logs in with WeChat alone", wechatLogin(home) instanceof MainActivity);
        assertEquals(id, SharedUtil.read("userId", null));
    }
}
