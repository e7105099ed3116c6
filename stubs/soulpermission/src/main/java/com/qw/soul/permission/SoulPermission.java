// Stand-in for SoulPermission (com.qw.soul.permission.SoulPermission): checks the real grant state and asks for the
// missing permissions through the resumed Activity (a headless fragment receives the answer), then reports.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Application app;
    private Activity resumed;
    private final List<Runnable> pending = new ArrayList<>();

    public static SoulPermission getInstance() { return INSTANCE; }

    /** Optional: starts following the app's activities (otherwise done on first use). */
    public static void init(Application application) { INSTANCE.attach(application); }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        Application a = app();
        Permission[] now = states(a, names, null);
        if (denied(now).length == 0) { post(() -> listener.onAllPermissionOk(now)); return; }
        Runnable ask = () -> request(resumed, names, listener);
        if (resumed != null && !resumed.isFinishing()) ask.run(); else pending.add(ask);
    }

    private void request(Activity activity, String[] names, CheckRequestPermissionsListener listener) {
        Asker f = new Asker();
        f.names = names;
        f.listener = listener;
        activity.getFragmentManager().beginTransaction().add(f, "soul_permission_" + System.identityHashCode(f)).commitAllowingStateLoss();
    }

    /** Headless fragment: asks once it is attached and reports the answer. */
    public static class Asker extends Fragment {
        String[] names;
        CheckRequestPermissionsListener listener;

        @Override public void onCreate(Bundle b) {
            super.onCreate(b);
            if (names == null) { getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss(); return; }
            requestPermissions(names, 7001);
        }

        @Override public void onRequestPermissionsResult(int requestCode, String[] p, int[] grantResults) {
            Permission[] all = states(getActivity(), names, p.length == names.length ? grantResults : null);
            Permission[] refused = denied(all);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (refused.length == 0) listener.onAllPermissionOk(all); else listener.onPermissionDenied(refused);
        }
    }

    static Permission[] states(Context c, String[] names, int[] results) {
        Permission[] out = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            int r = results != null ? results[i] : c == null ? PackageManager.PERMISSION_DENIED
                    : c.checkPermission(names[i], Process.myPid(), Process.myUid());
            out[i] = new Permission(names[i], r);
        }
        return out;
    }

    static Permission[] denied(Permission[] all) {
        List<Permission> out = new ArrayList<>();
        for (Permission p : all) if (!p.isGranted()) out.add(p);
        return out.toArray(new Permission[0]);
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private Application app() {
        if (app == null) {
            try {
                // Finds the Application by reflection on first use, whereas SoulPermission
                // registers itself at app start through its own content provider.
                attach((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Exception ignored) {
            }
        }
        return app;
    }

    private void attach(Application application) {
        if (app != null || application == null) return;
        app = application;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                resumed = activity;
                List<Runnable> run = new ArrayList<>(pending);
                pending.clear();
                for (Runnable r : run) r.run();
            }
            @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
            @Override public void onActivityCreated(Activity activity, Bundle b) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle b) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
