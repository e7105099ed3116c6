/*
 * Binds WithDrawCashActivity's annotated fields to views under a given root and routes six
 * clickable views to its onClick. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It keeps the click views so that unbind can detach their
 * listeners. unbind nulls every field it set and removes those listeners; a second call throws.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class WithDrawCashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private WithDrawCashActivity target;

  /**
   * The click views are held only so unbind can clear their listeners.
   */
  private View flnoaccountView;

  private View ivBackView;

  private View tvMingxiView;

  private View tvXieyiView;

  private View tvSubView;

  private View ivNextView;

  @UiThread
  public WithDrawCashActivity_ViewBinding(WithDrawCashActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawCashActivity_ViewBinding(final WithDrawCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.rvChoice = Utils.findRequiredViewAsType(source, R.id.rv_choice, "field 'rvChoice'", RecyclerView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_title, "field 'tvTitle'", TextView.class);
    target.tv_hint_5 = Utils.findRequiredViewAsType(source, R.id.tv_hint_5, "field 'tv_hint_5'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.tvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'tvCostNote'", TextView.class);
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // flnoaccount is both a field and a click target, so it is found once, cast to FrameLayout,
    // and kept.
    view = Utils.findRequiredView(source, R.id.flnoaccount, "field 'flnoaccount' and method 'onClick'");
    target.flnoaccount = Utils.castView(view, R.id.flnoaccount, "field 'flnoaccount'", FrameLayout.class);
    flnoaccountView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession; this happens before
    // onClick's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctlhasaccount = Utils.findRequiredViewAsType(source, R.id.ctlhasaccount, "field 'ctlhasaccount'", ConstraintLayout.class);
    // Views bound only for clicks are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "method 'onClick'");
    tvMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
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
    WithDrawCashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, activity code that runs later sees null views.
    target.cbCheck = null;
    target.rvChoice = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tv_hint_5 = null;
    target.tvCurrentMoney = null;
    target.tvCostNote = null;
    target.tv_zhanghao = null;
    target.tv_name = null;
    target.flnoaccount = null;
    target.ctlhasaccount = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    flnoaccountView.setOnClickListener(null);
    flnoaccountView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
