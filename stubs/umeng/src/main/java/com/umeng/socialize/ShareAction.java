// Stand-in for Umeng's ShareAction: sharing goes through the platform's client app, which is not installed here, so share() reports the error to the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private Object media;
    private String text;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction withMedia(UMWeb web) { media = web; return this; }
    public ShareAction withMedia(UMImage image) { media = image; return this; }
    public ShareAction withText(String text) { this.text = text; return this; }
    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    /**
     * Media and text are never used: this stub only reports an error to the listener, while Umeng
     * hands them to the platform's client app.
     */
    public void share() {
        if (listener == null || platform == null) return;
        boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        SHARE_MEDIA p = platform;
        UMShareAPI.post(() -> {
            listener.onStart(p);
            listener.onError(p, new Throwable(installed ? "错误码：2002 错误信息：分享失败" : "错误码：2008 错误信息：没有安装应用"));
        });
    }
}
