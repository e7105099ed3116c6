/*
 * Assigns the fl_alipay and fl_wechat frames and the tv_note text to DiscountPayDialog's
 * mFlAlipay, mFlWechat and mTvNote. Clicks on both frames and on iv_del go to the dialog's single
 * onClick, which receives the clicked view. unbind clears the three fields and the three listeners
 * and can run only once.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class DiscountPayDialog_ViewBinding implements Unbinder {
  private DiscountPayDialog target;

  private View viewFlAlipay;

  private View viewFlWechat;

  private View viewIvDel;

  @UiThread
  public DiscountPayDialog_ViewBinding(DiscountPayDialog target) {
    // The decor view is the root, so the dialog's layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPayDialog_ViewBinding(final DiscountPayDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message for fl_alipay
    // points at both uses of the id.
    view = Utils.findRequiredView(source, R.id.fl_alipay, "field 'mFlAlipay' and method 'onClick'");
    target.mFlAlipay = Utils.castView(view, R.id.fl_alipay, "field 'mFlAlipay'", FrameLayout.class);
    viewFlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "field 'mFlWechat' and method 'onClick'");
    target.mFlWechat = Utils.castView(view, R.id.fl_wechat, "field 'mFlWechat'", FrameLayout.class);
    viewFlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_note gets a field but no listener, so no view is saved for it to detach in unbind.
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPayDialog target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAlipay = null;
    target.mFlWechat = null;
    target.mTvNote = null;

    viewFlAlipay.setOnClickListener(null);
    viewFlAlipay = null;
    viewFlWechat.setOnClickListener(null);
    viewFlWechat = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
