/*
 * Finds GiftDialog's views by id, stores them in its fields and routes five clickable views to its
 * onClick; unbind reverses this. Each clickable view is also kept in a private field here, so
 * unbind can still remove its listener after the dialog's fields are cleared. A missing or wrongly
 * typed required view fails during construction in Utils, and the error quotes the field
 * description.
 */
package com.pelsalio.moyuapp.ui.gift.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  private View viewTitleGift;

  private View viewTitlePack;

  private View viewSend;

  private View viewToPay;

  private View viewNumChoice;

  /**
   * Binds against the dialog window's decor view, so the dialog's layout must already be set when
   * this runs.
   */
  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_gift, "field 'mTvTitleGift' and method 'onClick'");
    target.mTvTitleGift = Utils.castView(view, R.id.tv_title_gift, "field 'mTvTitleGift'", TextView.class);
    viewTitleGift = view;
    // DebouncingOnClickListener ignores clicks that follow too closely; onClick adds its own
    // ClickUtils check for three of the actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_pack, "field 'mTvTitlePack' and method 'onClick'");
    target.mTvTitlePack = Utils.castView(view, R.id.tv_title_pack, "field 'mTvTitlePack'", TextView.class);
    viewTitlePack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and need no private copy.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_pay, "field 'mLlToPay' and method 'onClick'");
    target.mLlToPay = Utils.castView(view, R.id.ll_to_pay, "field 'mLlToPay'", LinearLayout.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager2.class);
    target.mTvNumNote = Utils.findRequiredViewAsType(source, R.id.tv_num_note, "field 'mTvNumNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_choice, "field 'mTvNumChoice' and method 'onClick'");
    target.mTvNumChoice = Utils.castView(view, R.id.tv_num_choice, "field 'mTvNumChoice'", TextView.class);
    viewNumChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  /**
   * Can run only once, because a second call finds target null and throws. The dialog's fields are
   * nulled first, then the listeners are removed through the copies kept here.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleGift = null;
    target.mTvTitlePack = null;
    target.mTvCount = null;
    target.mLlToPay = null;
    target.mVpContent = null;
    target.mTvNumNote = null;
    target.mTvNumChoice = null;
    target.mTvSend = null;
    target.clBottom = null;

    viewTitleGift.setOnClickListener(null);
    viewTitleGift = null;
    viewTitlePack.setOnClickListener(null);
    viewTitlePack = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
    viewNumChoice.setOnClickListener(null);
    viewNumChoice = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
