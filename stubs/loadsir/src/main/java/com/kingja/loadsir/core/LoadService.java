// Stand-in for LoadSir: the handle of one registered view, switching it between its state pages.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService {
    private final LoadLayout layout;

    LoadService(LoadLayout layout) { this.layout = layout; }

    public void showCallback(Class<? extends Callback> cls) { layout.showCallback(cls); }

    public void showSuccess() { layout.showCallback(SuccessCallback.class); }

    public Class<? extends Callback> getCurrentCallback() { return layout.getCurrentCallback(); }

    /** The frame now standing where the registered view was (use it as a Fragment's root view). */
    public LoadLayout getLoadLayout() { return layout; }
}
