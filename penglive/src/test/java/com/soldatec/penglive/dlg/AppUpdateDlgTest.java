/*
 * Sets the server's latestVersion above the app's so the launch-time version check shows
 * AppUpdateDlg, then confirms it. Robolectric records a started service without running it, so the
 * test builds NotificationDownloadService from the recorded intent and drives it by hand. The
 * download counts as finished when the first notification's title reads "下载完成" and the file on
 * external storage holds the server's bytes. The finally block puts "1.0" back so other tests on
 * the same server see no update.
 */
package com.soldatec.penglive.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.utlis.update.NotificationDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The version check on start offers a newer version; confirming downloads the server's file in the background. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDlgTest {
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        AppRun.server().latestVersion = "1.0.1";
        try {
            MainActivity main = AppUser.main(null);
            assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof AppUpdateDlg, 5000));
            View d = AppRun.dialog().getWindow().getDecorView();
            assertTrue(AppRun.texts(d).contains("版本 1.0.1"));
            AppRun.view(d, "tv_version_update_sure").performClick();
            // The condition also requires that no activity was started from main, so opening any
            // other screen instead of showing the toast fails it.
            assertTrue("the storage permission, granted", AppRun.waitFor(() -> AppRun.next(main) == null && "正在后台下载...".equals(AppUser.toast()), 5000));
            Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // The intent recorded by the click is passed on so the service sees the same extras;
            // startCommand takes flags 0 and start id 1.
            Robolectric.buildService(NotificationDownloadService.class, start).create().startCommand(0, 1);
            NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            // The wait allows up to 8000 ms and reads only the first notification's title.
            assertTrue(AppRun.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty()
                    && "下载完成".equals(shadowOf(nm).getAllNotifications().get(0).extras.getString(NotificationCompat.EXTRA_TITLE)), 8000));
            File apk = new File(Environment.getExternalStorageDirectory(), "leyu/penglive.apk");
            assertEquals("APK", new String(Files.readAllBytes(apk.toPath())));
        } finally {
            AppRun.server().latestVersion = "1.0";
        }
    }
}
