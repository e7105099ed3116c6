// Stand-in for PanelSwitchHelper: switches a PanelSwitchLayout between nothing, the soft keyboard and one of its panels.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor;
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanelSwitchHelper {
    private static final String TAG = "PanelSwitchHelper";
    private final Activity activity;
    private final Builder b;
    private final PanelSwitchLayout layout;
    private final PanelContainer container;
    private final EditText input;
    private final Map<IPanelView, int[]> sizes = new HashMap<>();
    private IPanelView panel;          // the panel shown, when state is PANEL
    private boolean keyboard;          // the keyboard is shown (state KEYBOARD)
    private boolean keyboardSeen;
    private int keyboardHeight;

    private PanelSwitchHelper(Builder b) {
        this.b = b;
        activity = b.activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View decor = activity.getWindow().getDecorView();
        layout = find(decor);
        if (layout == null) throw new IllegalStateException("PanelSwitchHelper: no PanelSwitchLayout in the Activity");
        container = layout.getPanelContainer();
        input = layout.getContentContainer() == null ? null : layout.getContentContainer().getInputView();
        keyboardHeight = (int) (260 * activity.getResources().getDisplayMetrics().density);
        if (input != null) {
            input.setOnClickListener(v -> {
                for (OnViewClickListener l : b.clickListeners) l.onClickBefore(v);
                if (panel != null) toKeyboard();
            });
            input.setOnFocusChangeListener((v, has) -> {
                for (OnEditFocusChangeListener l : b.focusListeners) l.onFocusChange(v, has);
                if (has && panel != null) toKeyboard();
            });
        }
        if (container != null) for (final IPanelView p : container.getPanels()) {
            View trigger = p.getBindingTriggerViewId() == 0 ? null : activity.findViewById(p.getBindingTriggerViewId());
            if (trigger != null) trigger.setOnClickListener(v -> {
                for (OnViewClickListener l : b.clickListeners) l.onClickBefore(v);
                if (b.interceptor != null && b.interceptor.intercept(v.getId())) return;
                if (panel == p) toKeyboard(); else toPanel(p);
            });
        }
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboard(decor));
    }

    private static PanelSwitchLayout find(View v) {
        if (v instanceof PanelSwitchLayout) return (PanelSwitchLayout) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            PanelSwitchLayout l = find(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    private void log(String s) { if (b.logTrack) Log.d(TAG, s); }

    private InputMethodManager imm() { return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); }

    private void checkKeyboard(View decor) {
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        int h = decor.getRootView().getHeight() - r.bottom;
        boolean visible = h > 100 * activity.getResources().getDisplayMetrics().density;
        if (visible == keyboardSeen) return;
        keyboardSeen = visible;
        if (visible) keyboardHeight = h;
        log("keyboard " + visible + " " + h);
        for (OnKeyboardStateListener l : b.keyboardListeners) l.onKeyboardChange(visible, visible ? h : 0);
        if (visible && !keyboard) setKeyboardState();
        else if (!visible && keyboard) { keyboard = false; fireNone(); }
    }

    private void setKeyboardState() {
        if (panel != null && container != null) container.show(null, 0);
        panel = null;
        keyboard = true;
        log("onKeyboard");
        for (OnPanelChangeListener l : b.panelListeners) l.onKeyboard();
    }

    private void fireNone() {
        log("onNone");
        for (OnPanelChangeListener l : b.panelListeners) l.onNone();
    }

    private void toKeyboard() {
        if (input == null) return;
        input.requestFocus();
        imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        setKeyboardState();
    }

    private void toPanel(IPanelView p) {
        if (input != null) imm().hideSoftInputFromWindow(input.getWindowToken(), 0);
        keyboard = false;
        panel = p;
        container.show(p, keyboardHeight);
        log("onPanel " + p);
        for (OnPanelChangeListener l : b.panelListeners) l.onPanel(p);
        int w = layout.getWidth(), h = keyboardHeight;
        int[] old = sizes.get(p);
        if (old == null || old[0] != w || old[1] != h) {
            sizes.put(p, new int[]{w, h});
            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            for (OnPanelChangeListener l : b.panelListeners) l.onPanelSizeChange(p, portrait, old == null ? 0 : old[0], old == null ? 0 : old[1], w, h);
        }
    }

    /** Closes the keyboard and any panel. */
    public void resetState() {
        boolean wasOpen = panel != null || keyboard;
        if (input != null) imm().hideSoftInputFromWindow(input.getWindowToken(), 0);
        if (container != null) container.show(null, 0);
        panel = null;
        keyboard = false;
        if (wasOpen) fireNone();
    }

    /** For onBackPressed: closes an open keyboard or panel and returns true, or returns false when nothing was open. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (panel == null && !keyboard) return false;
        resetState();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnViewClickListener> clickListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private final List<ContentScrollMeasurer> scrollMeasurers = new ArrayList<>();
        private TriggerViewClickInterceptor interceptor;
        private boolean logTrack;

        public Builder(Activity activity) { this.activity = activity; }

        public Builder addKeyboardStateListener(OnKeyboardStateListener l) { keyboardListeners.add(l); return this; }
        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener l) { focusListeners.add(l); return this; }
        public Builder setTriggerViewClickInterceptor(TriggerViewClickInterceptor i) { interceptor = i; return this; }
        public Builder addViewClickListener(OnViewClickListener l) { clickListeners.add(l); return this; }
        public Builder addPanelChangeListener(OnPanelChangeListener l) { panelListeners.add(l); return this; }
        /** Kept for callers; here the content container shrinks above the panel or keyboard instead of being scrolled. */
        public Builder addContentScrollMeasurer(ContentScrollMeasurer m) { scrollMeasurers.add(m); return this; }
        public Builder logTrack(boolean log) { logTrack = log; return this; }

        public PanelSwitchHelper build() { return new PanelSwitchHelper(this); }
    }
}
