/*
 * Fills the four view fields of a TopUpMoneyAdapterPd.ItemViewHolder from an inflated row and
 * clears them on unbind. Each view is looked up by id and checked against its type. Unlike the
 * TopUpMoneyAdapter binding, tv_extra is bound as a plain TextView here.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class TopUpMoneyAdapterPd$ItemViewHolder_ViewBinding implements Unbinder {
  private TopUpMoneyAdapterPd.ItemViewHolder target;

  @UiThread
  public TopUpMoneyAdapterPd$ItemViewHolder_ViewBinding(TopUpMoneyAdapterPd.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the quoted field in the error.
    target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", TextView.class);
    target.tv_one_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_one_jinbi, "field 'tv_one_jinbi'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpMoneyAdapterPd.ItemViewHolder target = this.target;
    // target is nulled after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one_money = null;
    target.tv_one_jinbi = null;
    target.ll_money = null;
    target.tv_extra = null;
  }
}
