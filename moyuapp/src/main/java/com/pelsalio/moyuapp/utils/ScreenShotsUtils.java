/*
 * Captures a view as a standalone bitmap and, once the storage permission flow reports it has
 * finished, saves that bitmap as an image file. screenShots first registers a callback on
 * PersissionUtils and only then hands it the write and read storage permissions. The capture runs
 * inside onFinish, so no bitmap is taken until that point. The other callbacks only log.
 */
package com.pelsalio.moyuapp.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.pelsalio.moyuapp.R;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

/*
 * @Description 截屏类
 */
public class ScreenShotsUtils {

    /**
     * 图片截取屏幕
     */
    public static Bitmap getCacheBitmap(View scrollView) {
        // 打开图像缓存
        scrollView.setDrawingCacheEnabled(true);
        // The cache is built explicitly so that getDrawingCache returns content even if the view
        // has not cached itself yet.
        scrollView.buildDrawingCache(true);
        Bitmap bitmap = scrollView.getDrawingCache();
        // 创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
            // 禁用DrawingCahce否则会影响性能
            scrollView.setDrawingCacheEnabled(false);
        }

        // Returns null when the view produced no cache, and in that case drawing cache is left
        // enabled because the disable call sits inside the null check.
        return bitmap;
    }

    /**
     * Saving is asynchronous to this call: it happens later in onFinish, after the permission
     * request started by setPermissionList completes.
     */
    public static void screenShots(Context context, View view) {
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));

        // The listener must be set before setPermissionList, since that call is what starts the
        // permission flow that fires these callbacks.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {
                Logger.d(" onClose ");

            }

            @Override
            public void onFinish() {
                Logger.d(" onFinish ");
                // The view is captured at the moment permissions finish, not when screenShots was
                // called, so it reflects whatever the view shows then.
                Bitmap bitmap = getCacheBitmap(view);
                if (bitmap == null) {
                    return;
                }
                // A toast is shown only on success; a failed save or a null bitmap ends silently.
                boolean save = FilesUtils.saveFile(bitmap, FilesUtils.getImagePath(context));
                if (save) {
                    ToastUtil.showToast("保存成功!");
                }
            }

            @Override
            public void onGuarantee() {
                Logger.d(" onGuarantee ");

            }

            @Override
            public void onDeny() {
                Logger.d(" onDeny ");

            }
        });


        PersissionUtils.setPermissionList(context, permissions);
    }

}
