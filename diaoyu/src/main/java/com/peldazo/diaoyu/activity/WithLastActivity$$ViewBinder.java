/*
 * Connects WithLastActivity's layout to its fields through ButterKnife. bind looks up tv_money,
 * et_account and et_money, casts them into the target's fields, and sends debounced clicks on
 * btn_apply to onViewClicked(). unbind nulls the three fields. Each lookup is required, so bind
 * fails with the quoted description when the layout lacks one of these ids.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class WithLastActivity$$ViewBinder<T extends com.peldazo.diaoyu.activity.WithLastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    // btn_apply is looked up only to attach its listener, so it has no field and unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mEtAccount = null;
    target.mEtMoney = null;
  }
}
