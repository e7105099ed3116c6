/*
 * Checks for an app update by posting the installed version code to the version endpoint. If the
 * reply describes a higher version code with a download link, it shows a dialog whose update
 * button opens that link in an outside app. The check type decides whether an up-to-date result is
 * reported to the user, and the reply's force flag decides whether the dialog can be dismissed.
 */
package com.pelsalio.moyuapp.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * App update check against the server's latest version. type 1: the silent check at start (asks only when newer);
 * type 2: the user's "check version" (also says when it is up to date). A newer version is downloaded through the
 * browser from its download_url; a forced update cannot be dismissed.
 */
public class DiyHelper {
    /**
     * Built from ApiUrls.HOST, so it follows whatever host that constant holds.
     */
    public static final String APP_VERSION = ApiUrls.HOST + "/config/version";

    /**
     * Filled from the data part of the server's JSON reply; a version only counts as newer through
     * version_code.
     */
    public static class VersionBean {
        public int version_code;
        public String version_name;
        public String content;
        public String download_url;
        /** 1: the old version may no longer be used. */
        public int force;
    }

    public static void updateDiy(Context context, int type) {
        long current;
        try {
            // If reading the package info fails, current becomes 0, so any version_code above 0
            // from the server counts as newer.
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            current = 0;
        }
        final long currentCode = current;
        // The tag(context) call groups the request under the context, so OkGo can cancel it by
        // that tag.
        OkGo.<LzyResponse<VersionBean>>post(APP_VERSION)
                .params("version_code", String.valueOf(currentCode))
                .params("platform", "android")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<VersionBean>>(type == 2) {
                    @Override
                    public void onSuccess(Response<LzyResponse<VersionBean>> response) {
                        VersionBean v = response.body() == null ? null : response.body().data;
                        // With installed code 12, a reply of 12 counts as up to date; a reply of
                        // 13 with an empty download_url is treated the same way; only 13 with a
                        // link opens the dialog.
                        if (v == null || v.version_code <= currentCode || TextUtils.isEmpty(v.download_url)) {
                            if (type == 2) ToastUtil.showToast("当前已是最新版本");
                            return;
                        }
                        show(context, v);
                    }
                });
    }

    static void show(Context context, VersionBean v) {
        // An activity that is finishing or destroyed cannot host a dialog, so the prompt is
        // skipped.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (v.version_name == null ? "" : v.version_name))
                .setMessage(v.content == null ? "" : v.content)
                .setCancelable(v.force != 1)
                .setPositiveButton("立即更新", (d, w) -> {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(v.download_url));
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(i);
                    } catch (Exception e) {
                        ToastUtil.showToast("无法打开下载链接");
                    }
                });
        // A forced update gets no dismiss button; together with setCancelable(false), the dialog
        // cannot be closed without pressing update.
        if (v.force != 1) b.setNegativeButton("以后再说", null);
        b.show();
    }
}
