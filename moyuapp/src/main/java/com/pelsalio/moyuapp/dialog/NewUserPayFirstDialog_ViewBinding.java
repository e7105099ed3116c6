/*
 * Binds the first-payment offer dialog: current and old price texts, two claim buttons, a note, a
 * countdown text, a coin text and a close icon. Seven views become dialog fields. The two claim
 * buttons and the close icon send debounced clicks to the same onClick(View), which must branch on
 * the view it gets. unbind nulls all seven fields and then removes the three listeners; it may run
 * once only.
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

public class NewUserPayFirstDialog_ViewBinding implements Unbinder {
  private NewUserPayFirstDialog target;

  private View viewTvGet;

  private View viewTvGetOld;

  private View viewIvDel;

  @UiThread
  public NewUserPayFirstDialog_ViewBinding(NewUserPayFirstDialog target) {
    // The decor view is the lookup root, so this constructor needs the dialog's layout already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserPayFirstDialog_ViewBinding(final NewUserPayFirstDialog target, View source) {
    this.target = target;

    View view;
    // Lookups run in layout-independent order; each throws at once if its id is absent, so a
    // missing view shows up at bind time and not later.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The first claim button is both a stored field and a click source, so one lookup serves
    // castView and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onClick'");
    target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_old_money, "field 'mTvOldMoney'", TextView.class);
    // The second claim button sits next to the old price text and shares the same onClick handler,
    // so the dialog separates the two by view id.
    view = Utils.findRequiredView(source, R.id.tv_get_old, "field 'mTvGetOld' and method 'onClick'");
    target.mTvGetOld = Utils.castView(view, R.id.tv_get_old, "field 'mTvGetOld'", TextView.class);
    viewTvGetOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'mTvDownTime'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    // The close icon gets no dialog field, only a listener held by this binding.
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
    NewUserPayFirstDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line every dialog field below reads null, including the countdown text that a
    // running timer might still update.
    this.target = null;

    target.mTvMoney = null;
    target.mTvGet = null;
    target.mTvOldMoney = null;
    target.mTvGetOld = null;
    target.mTvNote = null;
    target.mTvDownTime = null;
    target.tvCoin = null;

    // Removing each listener stops the view from keeping the dialog reachable after unbind.
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewTvGetOld.setOnClickListener(null);
    viewTvGetOld = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
