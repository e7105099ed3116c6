/*
 * Binds nine views from the layout, by resource id, into the activity's package-visible fields,
 * checking each one's type. Binding fails if any of them is missing. The one-argument constructor
 * searches the activity window's decor view. unbind clears the same nine fields and can run only
 * once: a second call throws.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public class TopUpMoneyActivity_ViewBinding implements Unbinder {
  private TopUpMoneyActivity target;

  @UiThread
  public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target, View source) {
    this.target = target;

    target.tv_money_value = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tv_money_value'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.v_pay = Utils.findRequiredViewAsType(source, R.id.v_pay, "field 'v_pay'", SuperTextView.class);
    target.stvprice = Utils.findRequiredViewAsType(source, R.id.stvprice, "field 'stvprice'", SuperTextView.class);
    target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    target.tvAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'tvAgreeMent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpMoneyActivity target = this.target;
    // A second unbind would find target already cleared, so it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so this binding no
    // longer holds on to the activity.
    this.target = null;

    target.tv_money_value = null;
    target.rv_list = null;
    target.v_pay = null;
    target.stvprice = null;
    target.tv_pay_value = null;
    target.iv_back = null;
    target.tv_hint = null;
    target.mRvPayType = null;
    target.tvAgreeMent = null;
  }
}
