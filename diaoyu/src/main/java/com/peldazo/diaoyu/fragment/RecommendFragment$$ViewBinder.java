/*
 * Wires RecommendFragment's four view fields to its layout: bind looks up each id under source
 * through the finder, which reports the quoted field name if a required view is absent, then casts
 * the view to the field's type. unbind sets the same four fields back to null so the fragment
 * stops holding those views.
 */
package com.peldazo.diaoyu.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peldazo.diaoyu.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTabs = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mVideoVg = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mVideoVg'"), R.id.viewPager, "field 'mVideoVg'");
    target.ivStore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_store, "field 'ivStore'"), R.id.iv_store, "field 'ivStore'");
    target.ivSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mVideoVg = null;
    target.ivStore = null;
    target.ivSearch = null;
  }
}
