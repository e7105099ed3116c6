// Stand-in for LoadSir: the frame that takes the registered view's place and shows one state page at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener reloadListener;
    private Class<? extends Callback> current;

    LoadLayout(Context context, View content, Callback.OnReloadListener listener) {
        super(context);
        reloadListener = listener;
        callbacks.put(SuccessCallback.class, new SuccessCallback(content));
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (lp != null) setLayoutParams(lp);
        current = SuccessCallback.class;
    }

    /**
     * Each layout gets a new instance from the callback's no-arg constructor, or shares the
     * prototype if that fails; LoadSir itself copies the prototype by serialization, keeping its
     * field values.
     */
    void addCallback(Callback prototype) {
        try {
            java.lang.reflect.Constructor<? extends Callback> c = prototype.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            callbacks.put(prototype.getClass(), c.newInstance());
        } catch (ReflectiveOperationException e) {
            callbacks.put(prototype.getClass(), prototype);
        }
    }

    /**
     * Runs on the calling thread, while LoadSir posts calls from other threads to the main thread.
     */
    public void showCallback(Class<? extends Callback> cls) {
        Callback next = callbacks.get(cls);
        if (next == null) throw new IllegalArgumentException("LoadSir: no callback registered for " + cls.getName());
        if (cls == current) return;
        Callback old = callbacks.get(current);
        if (current != SuccessCallback.class) { removeView(old.getRootView()); old.onDetach(); }
        View success = callbacks.get(SuccessCallback.class).getRootView();
        current = cls;
        if (cls == SuccessCallback.class) { success.setVisibility(VISIBLE); return; }
        success.setVisibility(INVISIBLE);
        View v = next.getView(this, reloadListener);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        next.onAttach(getContext(), v);
    }

    public Class<? extends Callback> getCurrentCallback() { return current; }
}
