/*
 * Wires AboutAppActivity to its layout. It finds the two text views and assigns them to the
 * activity's fields, then finds five clickable views whose debounced clicks are forwarded to the
 * activity's onClick. Each clickable view is kept in a field so unbind can later detach its
 * listener. unbind may run only once, and it also clears the activity's fields.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  private View viewIvback;

  private View viewLlcheckversion;

  private View viewTvyinsi;

  private View viewLlcleancache;

  private View viewTvxieyi;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another type makes the lookup throw with the quoted description,
    // so a layout mismatch fails at bind time instead of later.
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'onClick'");
    viewIvback = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every one of the
    // five views forwards to the same onClick, which tells them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcheckversion, "method 'onClick'");
    viewLlcheckversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvyinsi, "method 'onClick'");
    viewTvyinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llcleancache, "method 'onClick'");
    viewLlcleancache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvxieyi, "method 'onClick'");
    viewTvxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure partway through leaves the binding
    // marked as cleared.
    this.target = null;

    target.tv_cache = null;
    target.tv_versions = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    viewIvback.setOnClickListener(null);
    viewIvback = null;
    viewLlcheckversion.setOnClickListener(null);
    viewLlcheckversion = null;
    viewTvyinsi.setOnClickListener(null);
    viewTvyinsi = null;
    viewLlcleancache.setOnClickListener(null);
    viewLlcleancache = null;
    viewTvxieyi.setOnClickListener(null);
    viewTvxieyi = null;
  }
}
