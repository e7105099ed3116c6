package com.pelsalio.moyuapp.utils;

import android.content.Context;

import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/** Asks a list of permissions with HiPermission's explain-then-ask flow and reports to the listener set before. */
public class PersissionUtils {
    private static PermissionInter listener;

    public static void setOnPermissionInter(PermissionInter l) { listener = l; }

    public static void setPermissionList(Context context, List<PermissionItem> permissions) {
        final PermissionInter l = listener;
        HiPermission.create(context).title("权限申请").msg("为了正常使用以下功能，需要您授权以下权限")
                .permissions(permissions).checkMutiPermission(new PermissionCallback() {
                    @Override public void onClose() { if (l != null) l.onClose(); }

                    @Override public void onFinish() { if (l != null) l.onFinish(); }

                    @Override public void onDeny(String permission, int position) { if (l != null) l.onDeny(); }

                    @Override public void onGuarantee(String permission, int position) { if (l != null) l.onGuarantee(); }
                });
    }
}
