package com.peldazo.diaoyu.base;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * BaseFragment with the share actions of the video pages: a web page (title, text, link) shared to
 * a ShareSDK platform by its NAME (QQ and QZone through the QQ app, Wechat and WechatMoments
 * through WeChat); the outcome is toasted.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected void QQShare(String platform, String url, String title, String text) {
        share(platform, "QQ", url, title, text);
    }

    protected void wechatShare(String platform, String url, String title, String text) {
        share(platform, "微信", url, title, text);
    }

    private void share(String platform, String app, String url, String title, String text) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setUrl(url);
        Platform p = ShareSDK.getPlatform(platform);
        p.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                toast(platform.isClientValid() ? "分享失败" : "请安装" + app + "客户端");
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        p.share(sp);
    }
}
