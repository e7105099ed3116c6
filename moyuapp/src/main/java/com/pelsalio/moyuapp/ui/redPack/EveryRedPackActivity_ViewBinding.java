/*
 * Connects EveryRedPackActivity to its layout. It looks up each required view by id and stores it
 * in the activity's fields. It attaches click listeners to the sign-in label, back button and
 * title, and all three forward to the activity's onClick. It keeps its own references to the three
 * clicked views, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.pelsalio.moyuapp.ui.redPack;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class EveryRedPackActivity_ViewBinding implements Unbinder {
  private EveryRedPackActivity target;

  private View viewSignTitle;

  private View viewBack;

  private View viewTitle;

  @UiThread
  public EveryRedPackActivity_ViewBinding(EveryRedPackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryRedPackActivity_ViewBinding(final EveryRedPackActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_old_reward, "field 'mRvDaily'", RecyclerView.class);
    target.mRvNewReward = Utils.findRequiredViewAsType(source, R.id.rv_new_reward, "field 'mRvNewReward'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    viewSignTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flSign = Utils.findRequiredViewAsType(source, R.id.fl_sign, "field 'flSign'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryRedPackActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSign = null;
    target.mRvDaily = null;
    target.mRvNewReward = null;
    target.tvSignTitle = null;
    target.flSign = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    viewSignTitle.setOnClickListener(null);
    viewSignTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
