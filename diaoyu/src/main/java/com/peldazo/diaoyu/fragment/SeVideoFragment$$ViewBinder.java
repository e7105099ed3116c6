/*
 * Fills a SeVideoFragment's view fields from its inflated layout and clears them again. bind looks
 * up each id in the source view, casts it to the field's type and assigns it. unbind nulls the
 * same five fields, so the fragment no longer holds views after its layout is gone.
 */
package com.peldazo.diaoyu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peldazo.diaoyu.R;

public class SeVideoFragment$$ViewBinder<T extends SeVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is a required one, given a description of the field to name in its error, so
    // every one of these ids must exist in the fragment's layout.
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'");
    target.ivStore = finder.castView((View) finder.findRequiredView(source, R.id.iv_store, "field 'ivStore'"), R.id.iv_store, "field 'ivStore'");
    target.ivLive = finder.castView((View) finder.findRequiredView(source, R.id.iv_live, "field 'ivLive'"), R.id.iv_live, "field 'ivLive'");
    target.ivSearch = finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.emptyView = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ivStore = null;
    target.ivLive = null;
    target.ivSearch = null;
    target.emptyView = null;
  }
}
