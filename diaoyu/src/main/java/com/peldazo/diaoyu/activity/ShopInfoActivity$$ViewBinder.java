/*
 * Binds the views of ShopInfoActivity's layout into its fields and sends clicks on six of them to
 * its single onViewClicked handler, which switches on the clicked view's id. bind finds each
 * required view in source, casts it into the matching target field and, for the clickable ones,
 * attaches a debouncing listener. unbind clears the same seven fields. bind must run after the
 * content view is set, because findRequiredView fails when an id is missing.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.widget.MyItemView;

public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method tied to the id, so a missing or wrongly
   * typed view gives an error that points at it. The local view is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today, "field 'mTvToday'");
    target.mTvToday = finder.castView(view, R.id.tv_today, "field 'mTvToday'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.iv_store_img, "field 'mIvStoreImg' and method 'onViewClicked'");
    target.mIvStoreImg = finder.castView(view, R.id.iv_store_img, "field 'mIvStoreImg'");
    // The debouncing listener drops a click that comes too soon after the previous one, so rapid
    // taps on the picture do not open the photo sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_name, "field 'mMivName' and method 'onViewClicked'");
    target.mMivName = finder.castView(view, R.id.miv_name, "field 'mMivName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_express, "field 'mMivExpress' and method 'onViewClicked'");
    target.mMivExpress = finder.castView(view, R.id.miv_express, "field 'mMivExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_place, "field 'mMivPlace' and method 'onViewClicked'");
    target.mMivPlace = finder.castView(view, R.id.miv_place, "field 'mMivPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_return, "field 'mMivReturn' and method 'onViewClicked'");
    target.mMivReturn = finder.castView(view, R.id.miv_return, "field 'mMivReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit is looked up only to attach its click listener and has no field, which is why unbind
    // leaves it out.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvToday = null;
    target.mTvTotal = null;
    target.mIvStoreImg = null;
    target.mMivName = null;
    target.mMivExpress = null;
    target.mMivPlace = null;
    target.mMivReturn = null;
  }
}
