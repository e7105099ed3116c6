// Stand-in for LoadSir: holds the app-wide state pages and registers Activities or views for them.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance;
    private final List<Callback> callbacks = new ArrayList<>();
    private Class<? extends Callback> defaultCallback;

    private LoadSir() { }

    public static LoadSir getDefault() {
        if (defaultInstance == null) synchronized (LoadSir.class) { if (defaultInstance == null) defaultInstance = new LoadSir(); }
        return defaultInstance;
    }

    public static Builder beginBuilder() { return new Builder(); }

    public LoadService register(Object target) { return register(target, null); }

    /** target: an Activity (its content view is wrapped) or a View (replaced in its parent, if any, by the LoadLayout). */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else throw new IllegalArgumentException("LoadSir: target must be an Activity or a View");
        int index = parent == null ? -1 : parent.indexOfChild(content);
        if (parent != null) parent.removeView(content);
        LoadLayout layout = new LoadLayout(content.getContext(), content, listener);
        if (parent != null) parent.addView(layout, index, layout.getLayoutParams() != null ? layout.getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback c : callbacks) layout.addCallback(c);
        if (defaultCallback != null) layout.showCallback(defaultCallback);
        return new LoadService(layout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) { callbacks.add(callback); return this; }

        public Builder setDefaultCallback(Class<? extends Callback> cls) { defaultCallback = cls; return this; }

        /** Makes this configuration the one getDefault() uses. */
        public void commit() {
            LoadSir d = getDefault();
            d.callbacks.clear();
            d.callbacks.addAll(callbacks);
            d.defaultCallback = defaultCallback;
        }

        public LoadSir build() {
            LoadSir s = new LoadSir();
            s.callbacks.addAll(callbacks);
            s.defaultCallback = defaultCallback;
            return s;
        }
    }
}
