// Stand-in for LoadSir: the state that shows the registered view itself.
package com.kingja.loadsir.callback;

import android.view.View;
import android.view.ViewGroup;

public class SuccessCallback extends Callback {
    private final View content;

    public SuccessCallback(View content) { this.content = content; }

    @Override protected int onCreateView() { return 0; }

    @Override public View getRootView() { return content; }

    @Override public View getView(ViewGroup parent, OnReloadListener listener) { return content; }
}
