// Stand-in for RxPermissions 2: checks the real grant state and asks the missing permissions through the activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) { this.activity = activity; this.fragment = null; }

    public RxPermissions(Fragment fragment) { this.activity = null; this.fragment = fragment; }

    private Activity activity() { return activity != null ? activity : fragment.requireActivity(); }

    /**
     * Checks the activity on every Android version, unlike RxPermissions, which reports true below
     * Android 6 without asking.
     */
    public boolean isGranted(String permission) {
        return activity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is (or gets) granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            Asker.ask(activity(), missing.toArray(new String[0]), granted -> {
                boolean all = true;
                for (boolean g : granted) all &= g;
                emitter.onNext(all);
                emitter.onComplete();
            });
        });
    }

    /** A headless fragment that asks the permissions and hands back one grant flag per permission. */
    public static class Asker extends android.app.Fragment {
        private String[] asked;
        private Consumer<boolean[]> done;

        static void ask(Activity activity, String[] permissions, Consumer<boolean[]> done) {
            Asker a = new Asker();
            a.asked = permissions;
            a.done = done;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(a, "rxpermissions-" + System.identityHashCode(a)).commitNow();
            a.requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            // Each flag comes from re-reading the activity's grant state, not from results, unlike
            // RxPermissions, which reads grantResults.
            boolean[] granted = new boolean[asked.length];
            for (int i = 0; i < asked.length; i++)
                granted[i] = getActivity().checkSelfPermission(asked[i]) == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done != null) done.accept(granted);
        }
    }
}
