package com.pelsalio.moyuapp.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MS7: the home tab's feed, for a woman (the men's user list) and a man (the hosts' list). */
@RunWith(RobolectricTestRunner.class)
public class HomeSubFragmentTest {
    static void signsInAndSeesTheFeed(String phone, String shown) throws Exception {
        Activity main = AppRun.signIn(phone);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue("the feed shows " + shown, AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains(shown), 8000));
    }

    @Test
    public void aWomanSeesTheMen() throws Exception {
        signsInAndSeesTheFeed("13800000001", "阿杰");
    }

    @Test
    public void aManSeesTheHosts() throws Exception {
        signsInAndSeesTheFeed("13800000005", "小雨");
    }
}
