package com.peldazo.diaoyu.base;

import com.lzy.okgo.OkGo;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import local.testing.Screens;
import okhttp3.Dispatcher;

/**
 * The app as its tests run it (Robolectric takes the Test-named subclass of the manifest's application). A test ends once
 * the app's HTTP answers on the way have reached its screens: one that came during the next test's setup would run an old
 * screen's code in the middle of it.
 */
public class TestBaseApp extends BaseApp implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) { }

    @Override public void prepareTest(Object test) { }

    @Override public void afterTest(Method method) {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        Screens.settle(() -> d.runningCallsCount() + d.queuedCallsCount(), 5000);
    }
}
