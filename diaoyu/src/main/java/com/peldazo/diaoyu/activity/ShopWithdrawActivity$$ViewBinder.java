/*
 * Binds the withdraw screen's balance text, two check boxes, amount input and two labels to
 * fields. Clicks from the two labels, the ll_wx and ll_zfb rows and bt_ok all go to one
 * onViewClicked(View). That handler gets the clicked view, so it must branch on that view to tell
 * the five sources apart.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class ShopWithdrawActivity$$ViewBinder<T extends com.peldazo.diaoyu.activity.ShopWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks the id, so each id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'mCbWx'");
    target.mCbWx = finder.castView(view, R.id.cb_wx, "field 'mCbWx'");
    view = finder.findRequiredView(source, R.id.cb_zfb, "field 'mCbZfb'");
    target.mCbZfb = finder.castView(view, R.id.cb_zfb, "field 'mCbZfb'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onViewClicked'");
    target.mTvWx = finder.castView(view, R.id.tv_wx, "field 'mTvWx'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zfb, "field 'mTvZfb' and method 'onViewClicked'");
    target.mTvZfb = finder.castView(view, R.id.tv_zfb, "field 'mTvZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows and the button are only click targets and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields bound above; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvBalance = null;
    target.mCbWx = null;
    target.mCbZfb = null;
    target.mEtMoney = null;
    target.mTvWx = null;
    target.mTvZfb = null;
  }
}
