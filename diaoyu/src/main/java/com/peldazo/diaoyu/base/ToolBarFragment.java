package com.peldazo.diaoyu.base;

import android.content.Intent;

/**
 * BaseFragment with the share actions of the video pages: the link goes to the QQ or WeChat app
 * through the system share intent (QZone and Moments are chosen inside those apps).
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected void QQShare(String platform, String url, String title, String text) {
        share("com.tencent.mobileqq", "QQ", url, title, text);
    }

    protected void wechatShare(String platform, String url, String title, String text) {
        share("com.tencent.mm", "微信", url, title, text);
    }

    private void share(String pkg, String app, String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(pkg)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + url);
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            toast("请安装" + app + "客户端");
        }
    }
}
