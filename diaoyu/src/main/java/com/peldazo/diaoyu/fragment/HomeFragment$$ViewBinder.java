/*
 * Binds HomeFragment's views by resource id: the video group, the tab strip and the cast and
 * search icons. The cast icon, the search icon and the shop row get debounced clicks that all go
 * to the target's onViewClicked. unbind clears the same four fields.
 */
package com.peldazo.diaoyu.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

/**
 * T is any HomeFragment subtype, so the fields and onViewClicked must stay non-private on
 * HomeFragment.
 */
public class HomeFragment$$ViewBinder<T extends com.peldazo.diaoyu.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.video_vg, "field 'mVideoVg'");
    target.mVideoVg = finder.castView(view, R.id.video_vg, "field 'mVideoVg'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.iv_cast, "field 'iv_cast' and method 'onViewClicked'");
    target.iv_cast = finder.castView(view, R.id.iv_cast, "field 'iv_cast'");
    // DebouncingOnClickListener drops a second click that comes in right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_shop is bound only for its click, so no field is set for it and unbind has nothing to
    // clear.
    view = finder.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mVideoVg = null;
    target.mTabs = null;
    target.iv_cast = null;
    target.iv_search = null;
  }
}
