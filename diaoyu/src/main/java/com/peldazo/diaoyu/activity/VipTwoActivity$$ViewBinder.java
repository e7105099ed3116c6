/*
 * Binds the amount text, two images and a second text on VipTwoActivity. Clicks from both images
 * and bt_ok go to one onViewClicked(View), which tells them apart by the view passed in.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class VipTwoActivity$$ViewBinder<T extends com.peldazo.diaoyu.activity.VipTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // mIvWx and mIvZfb are kept as fields as well as wired for clicks, so the same cast view
    // receives the listener.
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'mIvWx' and method 'onViewClicked'");
    target.mIvWx = finder.castView(view, R.id.iv_wx, "field 'mIvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zfb, "field 'mIvZfb' and method 'onViewClicked'");
    target.mIvZfb = finder.castView(view, R.id.iv_zfb, "field 'mIvZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibi, "field 'mTvWeibi'");
    target.mTvWeibi = finder.castView(view, R.id.tv_weibi, "field 'mTvWeibi'");
    // bt_ok is wired for clicks but kept in no field.
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the three listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mIvWx = null;
    target.mIvZfb = null;
    target.mTvWeibi = null;
  }
}
