package com.pelsalio.moyuapp;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as its tests run it (Robolectric takes the Test-named subclass of the manifest's application). A test ends once
 * the app's HTTP answers on the way have reached its screens: one that came during the next test's setup would run an old
 * screen's code in the middle of it.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) { }

    @Override public void prepareTest(Object test) { }

    @Override public void afterTest(Method method) {
        AppRun.settle();
    }
}
