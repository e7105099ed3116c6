/*
 * Binds the tab strip and the pager in NewMessageFragment's layout to its mTabs and mVgAttention
 * fields by view id, and unbind sets both fields back to null so the fragment no longer holds
 * those views.
 */
package com.peldazo.diaoyu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.peldazo.diaoyu.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewMessageFragment$$ViewBinder<T extends com.peldazo.diaoyu.fragment.NewMessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and castView fails if the view has the wrong
    // type; the quoted field text names the field in that error.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.vg_attention, "field 'mVgAttention'");
    target.mVgAttention = finder.castView(view, R.id.vg_attention, "field 'mVgAttention'");
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
    target.mVgAttention = null;
  }
}
