/*
 * Drives the main screen end to end under Robolectric against the test server, in three flows. The
 * first resolves a GPS location to a city. The second offers a newer version and downloads it from
 * two places. The third has teenager mode lock the app at night. Helpers reach Settings through
 * the My tab, set the shadow clock to a given hour, and pick out the next package-installer
 * intent. The first two tests put back the process-wide state they change, the city constant and
 * the server's latest version code, because later tests in the same process would see it.
 */
package com.peldazo.diaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;

import com.amap.api.location.AMapLocationClient;
import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.activity.MoreActivity;
import com.peldazo.diaoyu.activity.SettingActivity;
import com.peldazo.diaoyu.activity.TeenagerModeActivity;
import com.peldazo.diaoyu.activity.TeenagerOpenActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import local.stubs.diaoyu.DiaoyuServer;

/** Location, the update and the teenager curfew, as the main screen runs them. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * Subscriber on the default EventBus that records whether a "loc" string was posted. The flag
     * is volatile because it is read from the test's polling lambda.
     */
    public static class CityEvents {
        volatile boolean loc;

        @Subscribe
        public void on(String event) {
            // OR-assignment keeps the flag true once seen, so other strings posted later cannot
            // clear it.
            loc |= "loc".equals(event);
        }
    }

    /** Today at that hour, local time, on the clock the app reads. */
    private static void clock(int hour) {
        // Keeps today's date and the current seconds and milliseconds, and sets only the hour and
        // minute. clock(23) gives today at 23:00 plus the current seconds.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        // setCurrentTimeMillis reports whether the clock changed, so a refused change fails the
        // test at this point.
        assertTrue(SystemClock.setCurrentTimeMillis(c.getTimeInMillis()));
    }

    /** Main → My → More → Settings. */
    private static Activity settings(Activity main) {
        // The More icon is tapped only after the My tab has shown it, waiting up to 3 s.
        AppRun.view(main, "ni_my").performClick();
        AppRun.waitFor(() -> AppRun.view(main, "iv_more") != null, 3000);
        AppRun.view(main, "iv_more").performClick();
        // The type checks fail with the name of the activity that opened, if it is not the
        // expected screen.
        Activity more = AppRun.waitForNext(main, 3000);
        assertTrue(String.valueOf(more), more instanceof MoreActivity);
        AppRun.view(more, "tv_more_setting").performClick();
        Activity settings = AppRun.waitForNext(more, 3000);
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        return settings;
    }

    /** The next package installer the app starts (other screens it starts on the way are passed over). */
    private static Intent nextInstaller() {
        Intent[] i = new Intent[1];
        // Each getNextStartedActivity call takes one intent off the queue, so intents of other
        // types are dropped while waiting, for up to 5 s. On timeout, the last intent seen,
        // possibly null, is returned.
        AppRun.waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && "application/vnd.android.package-archive".equals(i[0].getType()), 5000);
        return i[0];
    }

    @Test
    public void aLocatedCityReachesConstTheCityEventAndTheServer() throws Exception {
        // member signs a new member in, so the location is stored against this id.
        int me = AppRun.member("定位的钓友");
        DiaoyuServer server = AppRun.server();
        Application app = RuntimeEnvironment.getApplication();
        // Location, phone-state and storage permissions are granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.87);
        fix.setLongitude(121.55);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands the location client a reading at 29.87, 121.55. The
        // geocoder shadow below is set to answer with one address whose locality is the expected
        // city.
        shadowOf(lm).simulateLocation(fix);
        Address place = new Address(Locale.CHINA);
        place.setLocality("宁波市");
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(Collections.singletonList(place));
        CityEvents events = new CityEvents();
        EventBus.getDefault().register(events);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Polls up to 5 s for the member's server record to gain the city, then compares the
            // coordinates to within 1e-6.
            assertTrue(AppRun.waitFor(() -> "宁波市".equals(server.get("member", me).get("city").getAsString()), 5000));
            assertEquals(29.87, server.get("member", me).get("lat").getAsDouble(), 1e-6);
            assertEquals(121.55, server.get("member", me).get("lng").getAsDouble(), 1e-6);
            // The same city and latitude must also reach the static Const fields, and the loc
            // event must have been posted.
            assertEquals("宁波市", Const.CITY);
            assertEquals(29.87, Const.LATITUDE, 1e-6);
            assertTrue(events.loc);
        } finally {
            // Unregistering in finally stops this subscriber from receiving events during later
            // tests.
            EventBus.getDefault().unregister(events);
            // the located city outlives this test's app (a static of the process): the next test's main screen would store it
            Const.CITY = "";
        }
    }

    @Test
    public void aNewerVersionIsOfferedOnMainAndInSettingsAndDownloaded() throws Exception {
        AppRun.member("要升级的钓友");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Version 2 on the server makes the app see an update. It is set back to 1 in finally, so
        // later tests start with 1 again.
        AppRun.server().latestVersionCode = 2;
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // First place: the main screen shows an AlertDialog naming version 2 by itself.
            assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof AlertDialog, 5000));
            assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("新版本 2"));
            ((AlertDialog) AppRun.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the dialog leads to an install intent whose data path ends with
            // update_2.apk.
            assertTrue(nextInstaller().getData().getPath().endsWith("update_2.apk"));

            Activity settings = settings(main);
            // Second place: the version row in Settings opens the version-check library's dialog,
            // recognised by its tv_msg view. Its commit button leads to another install intent.
            AppRun.view(settings, "mit_version").performClick();
            assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_msg") != null, 5000));
            AppRun.view(AppRun.dialog().getWindow().getDecorView(), "versionchecklib_version_dialog_commit").performClick();
            assertTrue(nextInstaller().getData().getPath().endsWith(".apk"));
        } finally {
            AppRun.server().latestVersionCode = 1;
        }
    }

    /** Turned on from Settings at noon; at 23:00 the running main screen and a new start are locked until the password. */
    @Test
    public void teenagerModeLocksTheAppAtNightUntilThePassword() throws Exception {
        int me = AppRun.member("青少年钓友");
        DiaoyuServer server = AppRun.server();
        // Noon is outside the curfew, so turning the mode on must not start the lock screen.
        clock(12);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity settings = settings(main);
        AppRun.view(settings, "miv_teenager").performClick();
        Activity mode = AppRun.waitForNext(settings, 3000);
        assertTrue(String.valueOf(mode), mode instanceof TeenagerModeActivity);
        // Enters 8888 twice and submits. The server marks the member with type 2 while the mode is
        // on.
        AppRun.submitForm(mode, "8888", "8888");
        assertTrue(AppRun.waitFor(() -> server.get("member", me).get("type").getAsInt() == 2, 5000));
        // Expects no started activity within 0.5 s; peeking leaves the queue intact.
        assertFalse(AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 500));

        clock(23);
        // At 23:00 the time-tick broadcast makes the running main screen start the lock screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Activity lock = AppRun.waitForNext(main, 3000);
        assertTrue(String.valueOf(lock), lock instanceof TeenagerOpenActivity);
        // Emptying the queue means the next wait sees only the intent started by the restarted
        // screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }   // the main screens of earlier tests lock too
        Activity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        lock = AppRun.waitForNext(restarted, 5000);
        assertTrue(String.valueOf(lock), lock instanceof TeenagerOpenActivity);
        // Back press must leave the lock screen open.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        // A wrong password shows the wrong-password toast and keeps the lock open. The right one,
        // 8888, finishes the lock screen and returns the server type to 1.
        AppRun.submitForm(lock, "1234");
        // Copied into a local because lock is reassigned above, so it is not effectively final and
        // lambdas cannot capture it.
        Activity locked = lock;
        assertTrue(AppRun.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(locked.isFinishing());
        AppRun.submitForm(lock, "8888");
        assertTrue(AppRun.waitFor(locked::isFinishing, 5000));
        assertEquals(1, server.get("member", me).get("type").getAsInt());
    }
}
