// Stand-in for Umeng's SHARE_MEDIA: the share/sign-in platforms, with the client app each needs.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq"), WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"),
    WEIXIN_FAVORITE("com.tencent.mm"), SINA("com.sina.weibo");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) { this.clientPackage = clientPackage; }

    public String getClientPackage() { return clientPackage; }
}
