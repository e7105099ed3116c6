package com.pelsalio.moyuapp.dialog;

import android.content.Context;

/** Explains that the floating call window needs the "draw over other apps" permission; OK runs the caller's settings jump. */
public class OverlayPermissionDialog extends ConfirmDialog {
    public interface OnItemClickListener {
        void onClickOk();
    }

    public OverlayPermissionDialog(Context context) {
        super(context, "悬浮窗权限");
        setShowHint("通话最小化需要开启悬浮窗权限，是否前往设置开启？");
        setOkText("去开启");
    }

    public void setItemClickListener(OnItemClickListener l) {
        setOnSureListener(l == null ? null : l::onClickOk);
    }
}
