/*
 * Wires the main screen's bottom bar to the activity. bind looks up each required view in the
 * source and stores the four tab views and the bottom container in the target's fields. It routes
 * tab clicks to onViewClicked and publish-view clicks to onClicked. Every listener is a debouncing
 * listener, so a burst of taps does not fire the handler repeatedly. unbind only clears the stored
 * fields; the listeners stay on the views.
 */
package com.peldazo.diaoyu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class MainActivity$$ViewBinder<T extends com.peldazo.diaoyu.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // each of these ids must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.ni_attention, "field 'mNiAttention' and method 'onViewClicked'");
    target.mNiAttention = finder.castView(view, R.id.ni_attention, "field 'mNiAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ni_home, "field 'mNiHome' and method 'onViewClicked'");
    target.mNiHome = finder.castView(view, R.id.ni_home, "field 'mNiHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ni_msg, "field 'mNiMsg' and method 'onViewClicked'");
    target.mNiMsg = finder.castView(view, R.id.ni_msg, "field 'mNiMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ni_my, "field 'mNiMy' and method 'onViewClicked'");
    target.mNiMy = finder.castView(view, R.id.ni_my, "field 'mNiMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    // The publish view only gets a click handler and no field keeps it, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_publish, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNiAttention = null;
    target.mNiHome = null;
    target.mNiMsg = null;
    target.mNiMy = null;
    target.ll_bottom = null;
  }
}
