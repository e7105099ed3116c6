package local.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;


/** Test-side driver shared by the apps: the main looper, the screens the app opens, their texts and pictures. */
public class Screens {
    /** The port of the app's one server setting (a string resource holding the server's URL). */
    public static int settingPort(int urlResource) {
        return Integer.parseInt(RuntimeEnvironment.getApplication().getString(urlResource).replaceAll(".*:(\\d+).*", "$1"));
    }

    /**
     * Lets the main looper run (and the app's network threads answer) until done, or the time is up: ms on the clock and
     * ms of the app's own clock (its delays and animations), which a slow machine advances in fewer steps.
     */
    public static boolean waitFor(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms, appEnd = SystemClock.uptimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd);
        return false;
    }

    /**
     * Lets the app run until none of its HTTP calls (pending counts them) is on the way and the main looper has handled
     * their answers.
     */
    public static boolean settle(IntSupplier pending, long ms) {
        return waitFor(() -> {
            if (pending.getAsInt() > 0) return false;
            idle(); // the answers delivered to the main thread
            return pending.getAsInt() == 0;
        }, ms);
    }

    /** Lets the main looper run what is due now: what a tap or an answer handed to the app's main thread sets off there. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the next activity that the app asked for, as the system would; a permission request is allowed. */
    public static Activity next(Activity current) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            shadowOf(current).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            idle(); // the app's answer to the grant
            return next(current);
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run until it starts another activity (permission requests allowed on the way). */
    public static Activity waitForNext(Activity current, long ms) {
        Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = next(current)) != null, ms);
        return next[0];
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    public static View view(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** Saves what the window shows as a PNG. */
    public static void png(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Launches the manifest's launcher activity, follows the screens the app opens, prints each screen's activity and
     * texts and saves a PNG of it under target/screens. -Dtaps=id,id,... taps those views (by id name) when they show.
     */
    public static void startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int step = 1; screen != null && step <= 12; step++) {
            Activity next = waitForNext(screen, 3000);
            Dialog dialog = dialog();
            View root = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            String name = step + "-" + screen.getClass().getSimpleName() + (dialog != null ? "-dialog" : "");
            System.out.println("== " + name + ": " + screen.getClass().getName() + (dialog != null ? " + " + dialog.getClass().getName() : ""));
            System.out.println("   " + texts(root));
            png(root, new File("target/screens/" + name + ".png"));
            View tap = next != null || taps.isEmpty() ? null : view(root, taps.get(0));
            if (tap != null && tap.isShown()) {
                System.out.println("   tap " + taps.remove(0));
                tap.performClick();
                continue;
            }
            screen = next;
        }
    }
}
