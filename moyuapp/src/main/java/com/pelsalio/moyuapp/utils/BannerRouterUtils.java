/*
 * Opens a WeChat mini program from the current top activity, through a singleton created lazily by
 * the holder-class idiom.
 */
package com.pelsalio.moyuapp.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 通用跳转工具类
 */
public class BannerRouterUtils {


    private BannerRouterUtils() {
    }

    public static BannerRouterUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BannerRouterUtils instance = new BannerRouterUtils();
    }


    //跳转小程序
    public void goWechatBytype(String openId, String userName, String path) {
        // Checks whether WeChat is installed through the UMeng share API. If it is not, only a
        // toast is shown and no request is sent.
        if (!UMShareAPI.get(ActivityUtils.getTopActivity()).isInstall(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showToast("请先安装微信");
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.openId = openId;
            req.path = path;             //拉起小程序页面的可带参路径
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            // The return value of sendReq is ignored, so a rejected request gives no feedback
            // here.
            api.sendReq(req);
        }
    }
}
