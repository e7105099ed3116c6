package com.pelsalio.moyuapp.dialog;

import android.content.Context;

/** Overlay-permission prompt for playing audio in a floating window; OK runs the caller's settings jump. */
public class OverlayPermissionDialog2 extends ConfirmDialog {
    public interface OnClickOkListener {
        void onClickOk();
    }

    public OverlayPermissionDialog2(Context context) {
        super(context, "悬浮窗权限");
        setShowHint("需要开启悬浮窗权限才能继续播放，是否前往设置开启？");
        setOkText("去开启");
    }

    public void setOnItemClickLis(OnClickOkListener l) {
        setOnSureListener(l == null ? null : l::onClickOk);
    }
}
