// Stand-in for HiPermission: checks the real grant state and asks the missing permissions through the activity (no explanation dialog).
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();
    private String title, msg;

    private HiPermission(Context context) { this.context = context; }

    public static HiPermission create(Context context) { return new HiPermission(context); }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The title and msg are only stored and never shown here, while HiPermission shows them in its
     * permission dialog.
     */
    public HiPermission title(String title) { this.title = title; return this; }
    public HiPermission msg(String msg) { this.msg = msg; return this; }
    public HiPermission permissions(List<PermissionItem> permissions) { items = permissions == null ? new ArrayList<>() : permissions; return this; }
    /**
     * This stub ignores the color and style because it shows no dialog, while HiPermission applies
     * them to its permission dialog.
     */
    public HiPermission filterColor(int color) { return this; }
    public HiPermission style(int style) { return this; }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        List<PermissionItem> one = new ArrayList<>();
        one.add(new PermissionItem(permission));
        permissions(one).checkMutiPermission(callback);
    }

    /** All granted: onFinish. Else asks (from an Activity): onGuarantee/onDeny per asked permission, then onFinish or onClose. */
    public void checkMutiPermission(PermissionCallback callback) {
        List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem i : items) if (!checkPermission(context, i.Permission)) missing.add(i);
        if (missing.isEmpty()) {
            if (callback != null) callback.onFinish();
            return;
        }
        String[] asked = new String[missing.size()];
        for (int i = 0; i < asked.length; i++) asked[i] = missing.get(i).Permission;
        // Without an Activity, this stub reports every missing permission as denied without
        // asking, while HiPermission asks from an activity of its own.
        if (!(context instanceof Activity)) {
            report(asked, new boolean[asked.length], callback);
            return;
        }
        Asker.ask((Activity) context, asked, granted -> report(asked, granted, callback));
    }

    private static void report(String[] asked, boolean[] granted, PermissionCallback callback) {
        if (callback == null) return;
        boolean all = true;
        for (int i = 0; i < asked.length; i++) {
            if (granted[i]) callback.onGuarantee(asked[i], i); else callback.onDeny(asked[i], i);
            all &= granted[i];
        }
        if (all) callback.onFinish(); else callback.onClose();
    }

    /** A headless fragment that asks the permissions and hands back one grant flag per permission. */
    public static class Asker extends android.app.Fragment {
        private String[] asked;
        private java.util.function.Consumer<boolean[]> done;

        static void ask(Activity activity, String[] permissions, java.util.function.Consumer<boolean[]> done) {
            Asker a = new Asker();
            a.asked = permissions;
            a.done = done;
            activity.getFragmentManager().beginTransaction().add(a, "hipermission-" + System.identityHashCode(a)).commitNow();
            a.requestPermissions(permissions, 43);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            boolean[] granted = new boolean[asked.length];
            for (int i = 0; i < asked.length; i++) granted[i] = checkPermission(getActivity(), asked[i]);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done != null) done.accept(granted);
        }
    }
}
