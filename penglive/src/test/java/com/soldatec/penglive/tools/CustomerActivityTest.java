/*
 * Drives the app from the home screen's mine tab to the login screen and taps a link in the
 * agreement text. It then checks that a CustomerActivity opens with the expected title and a
 * WebView pointed at the server's /api/agreement/wap/privacy path. Finally it fetches that same
 * URL over HTTP, so both what the app loads and what the server serves are covered.
 */
package com.soldatec.penglive.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.kd.current.PLiveApp;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** An agreement link opens the in-app web page, loaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {
    @Test
    public void agreementLinkOpensThePageFromTheServer() throws Exception {
        MainActivity main = AppUser.main(null);
        AppUser.click(main, "radio_main_mine");
        Activity login = AppRun.next(main);
        TextView agree = (TextView) AppUser.view(login, "login_tv_agree");
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[1].onClick(agree);
        Activity page = AppRun.next(login);
        assertTrue(page instanceof CustomerActivity);
        assertEquals("隐私政策", AppUser.text(page, "tv_tool_title"));
        String url = shadowOf((WebView) AppUser.view(page, "web_cus")).getLastLoadedUrl();
        assertEquals(PLiveApp.server().resolve("/api/agreement/wap/privacy").toString(), url);
        // The URL is fetched directly because Robolectric's shadowed WebView only records what it
        // was asked to load.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("<title>隐私政策</title>"));
    }
}
