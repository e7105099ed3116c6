/*
 * Connects WithdrawActivity's layout through ButterKnife. The amount text and the two payment
 * items miv_alipay and miv_wechat become fields. Those two items, tv_edit and btn_exchange all
 * send debounced clicks to the one onViewClicked(View), which has to tell them apart by the
 * clicked view. unbind clears only the three fields.
 */
package com.peldazo.diaoyu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldazo.diaoyu.R;

public class WithdrawActivity$$ViewBinder<T extends com.peldazo.diaoyu.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // One lookup serves both the field and the listener, so its description names both; that text
    // is what the failure reports if the id is absent.
    view = finder.findRequiredView(source, R.id.miv_alipay, "field 'mTvAlipay' and method 'onViewClicked'");
    target.mTvAlipay = finder.castView(view, R.id.miv_alipay, "field 'mTvAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.miv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = finder.castView(view, R.id.miv_wechat, "field 'mTvWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit and btn_exchange get a click handler but no field, yet both are still required
    // views, so bind fails without them.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvMoney = null;
    target.mTvAlipay = null;
    target.mTvWechat = null;
  }
}
