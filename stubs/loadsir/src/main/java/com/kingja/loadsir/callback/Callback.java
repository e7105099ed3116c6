// Stand-in for LoadSir: one state page (loading, empty, error...) shown in place of a registered view; tapping it asks for a reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener { void onReload(View v); }

    private View rootView;
    private OnReloadListener reloadListener;

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** Called once after the page's view is inflated. */
    protected void onViewCreate(Context context, View view) { }

    /** Return true to handle a tap on the page here instead of calling the reload listener. */
    protected boolean onReloadEvent(Context context, View view) { return false; }

    /** Called each time the page is shown. */
    public void onAttach(Context context, View view) { }

    /** Called each time the page is hidden. */
    public void onDetach() { }

    public View getRootView() { return rootView; }

    public View getView(ViewGroup parent, OnReloadListener listener) {
        if (rootView == null) {
            reloadListener = listener;
            rootView = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), rootView) && reloadListener != null) reloadListener.onReload(v);
            });
            onViewCreate(parent.getContext(), rootView);
        }
        return rootView;
    }
}
