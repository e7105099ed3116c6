// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): per-activity status/navigation bar settings applied to the window
// by init(): content drawn under a colored (default transparent) status bar, optional dark status-bar icons,
// navigation bar color, full screen (content under the navigation bar too), and a title bar padded by the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();
    private final Activity activity;
    private int statusBarColor, navigationBarColor;
    private boolean darkFont, fullScreen, fits;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) BARS.put(activity, bar = new ImmersionBar(activity));
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) { return with(fragment.getActivity()); }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar reset() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.BLACK;
        darkFont = fullScreen = fits = false;
        titleBar = null;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) { statusBarColor = activity.getColor(colorRes); return this; }

    public ImmersionBar transparentStatusBar() { statusBarColor = Color.TRANSPARENT; return this; }

    public ImmersionBar statusBarDarkFont(boolean dark) { darkFont = dark; return this; }

    public ImmersionBar navigationBarColor(int colorRes) { navigationBarColor = activity.getColor(colorRes); return this; }

    public ImmersionBar fullScreen(boolean full) { fullScreen = full; return this; }

    public ImmersionBar fitsSystemWindows(boolean fits) { this.fits = fits; return this; }

    public ImmersionBar titleBar(View view) { titleBar = view; return this; }

    /**
     * Only Android 5.0 window calls are made here, with no Android 4.4 path, unlike ImmersionBar
     * 2.x, which colours the status bar there with a translucent status bar and an added view.
     */
    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (darkFont) ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(ui);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(fullScreen ? Color.TRANSPARENT : navigationBarColor);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fits && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            content.getChildAt(0).requestApplyInsets();
        }
        if (titleBar != null && titleBar.getTag(android.R.id.title) == null) {
            int h = getStatusBarHeight(activity);
            titleBar.setTag(android.R.id.title, h);
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + h, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) { lp.height += h; titleBar.setLayoutParams(lp); }
        }
    }

    /** Forgets this activity's settings (call in onDestroy). */
    public void destroy() { BARS.remove(activity); }
}
