/*
 * Binds WechatCostDialog's views. The constructor looks up four text views under one root and
 * stores them in the dialog's fields, and it routes taps on the delete icon and the look text to
 * the dialog's onClick. unbind undoes both. Every view must exist when the constructor runs, and
 * unbind may run only once.
 */
package com.pelsalio.moyuapp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class WechatCostDialog_ViewBinding implements Unbinder {
  private WechatCostDialog target;

  private View viewIvDel;

  private View viewTvLook;

  @UiThread
  public WechatCostDialog_ViewBinding(WechatCostDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatCostDialog_ViewBinding(final WechatCostDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCostText = Utils.findRequiredViewAsType(source, R.id.tv_cost_text, "field 'mTvCostText'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
    // This view has no field in the dialog. It is kept in viewIvDel only so unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    // DebouncingOnClickListener drops a tap that follows too closely on one it has just handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
    viewTvLook = view;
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
    WechatCostDialog target = this.target;
    // A second unbind throws, because the first one nulls target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCostText = null;
    target.mTvCost = null;
    target.mTvCostNote = null;

    // Each listener captures the dialog, so removing them stops the views from keeping it
    // reachable.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
  }
}
