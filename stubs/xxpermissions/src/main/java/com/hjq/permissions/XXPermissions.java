// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks, then asks the system through a headless fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String... list) {
        for (String p : list) if (p != null && !permissions.contains(p)) permissions.add(p);
        return this;
    }

    /**
     * Every permission goes through checkSelfPermission here, unlike XXPermissions, which checks
     * special permissions such as overlay drawing or all-files access by their own means and opens
     * their settings pages.
     */
    static boolean isGranted(Context c, String p) {
        return c.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(Context c, List<String> all) {
        List<String> out = new ArrayList<>();
        for (String p : all) if (!isGranted(c, p)) out.add(p);
        return out;
    }

    /**
     * Nothing is checked against the manifest here, unlike XXPermissions, which in debug builds
     * throws when a requested permission is not declared there.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) { callback.onGranted(new ArrayList<>(permissions), true); return; }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) { callback.onDenied(denied, false); return; }
        RequestFragment f = new RequestFragment();
        f.asked = new ArrayList<>(permissions);
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, "XXPermissions" + f.hashCode()).commitAllowingStateLoss();
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Asks for the missing permissions and reports the system's answer. */
    public static final class RequestFragment extends Fragment {
        List<String> asked;
        OnPermissionCallback callback;

        @Override public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            if (asked == null) { remove(); return; }
            List<String> missing = denied(getActivity(), asked);
            requestPermissions(missing.toArray(new String[0]), 1024 + (hashCode() & 0xff));
        }

        @Override public void onRequestPermissionsResult(int code, String[] requested, int[] results) {
            Activity a = getActivity();
            OnPermissionCallback cb = callback;
            remove();
            if (a == null || cb == null) return;
            List<String> denied = denied(a, asked);
            List<String> granted = new ArrayList<>(asked);
            granted.removeAll(denied);
            if (denied.isEmpty()) { cb.onGranted(granted, true); return; }
            if (!granted.isEmpty()) cb.onGranted(granted, false);
            boolean never = false;
            for (String p : denied) never |= !a.shouldShowRequestPermissionRationale(p) && Arrays.asList(requested).contains(p);
            cb.onDenied(denied, never);
        }

        private void remove() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
