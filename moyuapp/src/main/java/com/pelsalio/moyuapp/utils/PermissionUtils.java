package com.pelsalio.moyuapp.utils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Runtime permissions: camera+microphone for video calls, microphone for voice calls (answer true only when all are
 * granted), plus permission groups ("STORAGE", "LOCATION", ...) asked through blankj's request screen.
 */
public class PermissionUtils {

    public static void checkVideoPermission(Activity activity, Consumer<Boolean> result) {
        check(activity, result, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static void checkSoundPermission(Activity activity, Consumer<Boolean> result) {
        check(activity, result, Manifest.permission.RECORD_AUDIO);
    }

    public static void checkVideoPermission(FragmentActivity activity, OnResultListener listener) {
        checkVideoPermission(activity, granted -> listener.onResult(granted));
    }

    private static void check(Activity activity, Consumer<Boolean> result, String... permissions) {
        if (activity == null || result == null) return;
        if (!(activity instanceof FragmentActivity)) {
            boolean all = true;
            for (String p : permissions) all &= com.blankj.utilcode.util.PermissionUtils.isGranted(p);
            accept(result, all);
            return;
        }
        new RxPermissions((FragmentActivity) activity).request(permissions)
                .subscribe(granted -> accept(result, granted), e -> accept(result, false));
    }

    private static void accept(Consumer<Boolean> c, boolean v) {
        try { c.accept(v); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public static boolean isGranted(String... permissionsOrGroups) {
        for (String p : permissionsOrGroups) {
            String[] ps = group(p);
            if (ps == null) ps = new String[]{p};
            if (!com.blankj.utilcode.util.PermissionUtils.isGranted(ps)) return false;
        }
        return true;
    }

    /** Starts a request for the given groups (see PermissionConstants names) or single permissions. */
    public static Request permission(String... permissionsOrGroups) { return new Request(permissionsOrGroups); }

    private static String[] group(String name) {
        switch (name) {
            case "STORAGE": return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "LOCATION": return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "CAMERA": return new String[]{Manifest.permission.CAMERA};
            case "MICROPHONE": return new String[]{Manifest.permission.RECORD_AUDIO};
            case "PHONE": return new String[]{Manifest.permission.READ_PHONE_STATE};
            default: return null;
        }
    }

    public static final class Request {
        private final com.blankj.utilcode.util.PermissionUtils inner;

        Request(String... names) { inner = com.blankj.utilcode.util.PermissionUtils.permission(names); }

        public Request rationale(OnRationaleListener l) {
            inner.rationale((activity, should) -> l.rationale(activity, again -> should.again(again)));
            return this;
        }

        public Request callback(FullCallback c) {
            inner.callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                @Override public void onGranted(List<String> granted) { c.onGranted(granted); }
                @Override public void onDenied(List<String> deniedForever, List<String> denied) { c.onDenied(deniedForever, denied); }
            });
            return this;
        }

        public Request theme(ThemeCallback t) {
            inner.theme(t::onActivityCreate);
            return this;
        }

        public void request() { inner.request(); }
    }

    public interface OnRationaleListener {
        void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }

    /** Not a lambda type, so lambdas passed to checkVideoPermission pick the Consumer overload. */
    public abstract static class OnResultListener {
        public abstract void onResult(boolean success);
    }
}
