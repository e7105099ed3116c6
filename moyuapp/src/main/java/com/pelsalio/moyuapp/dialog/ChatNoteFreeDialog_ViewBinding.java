/*
 * Assigns the tv_note, tv_get_coin and tv_to_pay views to ChatNoteFreeDialog's mTvNote, mTvGetCoin
 * and mTvToPay. Clicks on the last two are forwarded, with the clicked view, to the dialog's
 * onClick. unbind nulls the three fields and removes both listeners, so the dialog must not use
 * those fields afterwards.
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

public class ChatNoteFreeDialog_ViewBinding implements Unbinder {
  private ChatNoteFreeDialog target;

  private View viewTvGetCoin;

  private View viewTvToPay;

  @UiThread
  public ChatNoteFreeDialog_ViewBinding(ChatNoteFreeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatNoteFreeDialog_ViewBinding(final ChatNoteFreeDialog target, View source) {
    this.target = target;

    View view;
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // One lookup feeds both the field and the click listener. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_coin, "field 'mTvGetCoin' and method 'onClick'");
    target.mTvGetCoin = Utils.castView(view, R.id.tv_get_coin, "field 'mTvGetCoin'", TextView.class);
    viewTvGetCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    viewTvToPay = view;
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
    ChatNoteFreeDialog target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNote = null;
    target.mTvGetCoin = null;
    target.mTvToPay = null;

    // Removing the listeners drops the views' hold on the dialog, which each callback reaches
    // through target.
    viewTvGetCoin.setOnClickListener(null);
    viewTvGetCoin = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
  }
}
