package com.soldatec.penglive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README): launches the manifest's launcher activity under PLiveApp with the server stand-in on
 * 127.0.0.1, follows the screens the app opens, prints each screen's activity and texts and saves a PNG of it
 * under target/screens. -Dtaps=id,id,... taps those views (by id name) when they show, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.server();
        Context app = RuntimeEnvironment.getApplication();
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int step = 1; screen != null && step <= 12; step++) {
            Activity next = AppRun.waitForNext(screen, 3000);
            Dialog dialog = AppRun.dialog();
            View root = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            String name = step + "-" + screen.getClass().getSimpleName() + (dialog != null ? "-dialog" : "");
            System.out.println("== " + name + ": " + screen.getClass().getName() + (dialog != null ? " + " + dialog.getClass().getName() : ""));
            System.out.println("   " + AppRun.texts(root));
            AppRun.png(root, new File("target/screens/" + name + ".png"));
            View tap = next != null || taps.isEmpty() ? null : AppRun.view(root, taps.get(0));
            if (tap != null && tap.isShown()) {
                System.out.println("   tap " + taps.remove(0));
                tap.performClick();
                continue;
            }
            screen = next;
        }
    }
}
