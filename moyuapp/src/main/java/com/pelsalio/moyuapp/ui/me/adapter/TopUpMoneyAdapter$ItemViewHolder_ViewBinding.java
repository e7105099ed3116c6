/*
 * Fills the four view fields of a TopUpMoneyAdapter.ItemViewHolder from an inflated row and clears
 * them again on unbind. The constructor finds each view by id and checks its type, and it keeps
 * the holder so unbind can null the same fields later.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public class TopUpMoneyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TopUpMoneyAdapter.ItemViewHolder target;

  @UiThread
  public TopUpMoneyAdapter$ItemViewHolder_ViewBinding(TopUpMoneyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", TextView.class);
    target.tv_one_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_one_jinbi, "field 'tv_one_jinbi'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpMoneyAdapter.ItemViewHolder target = this.target;
    // Unbinding works once: target is nulled next, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one_money = null;
    target.tv_one_jinbi = null;
    target.ll_money = null;
    target.tv_extra = null;
  }
}
