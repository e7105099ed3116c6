/*
 * Declares the view fields of the item_cash_out_agreement_layout layout, a LinearLayout and a
 * TextView, and the static entry points that have the data binding runtime build the matching
 * concrete binding. The overloads without a component use DataBindingUtil.getDefaultComponent()
 * and then call the component-taking versions. Those versions pass this layout id to
 * inflateInternal or bind.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public abstract class ItemCashOutAgreementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltypecorview;

  @NonNull
  public final TextView tvxieyititle;

  /**
   * The concrete subclass calls this after casting the located views. _localFieldCount goes to
   * ViewDataBinding unchanged, and both views are stored as given.
   */
  protected ItemCashOutAgreementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltypecorview, TextView tvxieyititle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltypecorview = lltypecorview;
    this.tvxieyititle = tvxieyititle;
  }

  @NonNull
  public static ItemCashOutAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCashOutAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCashOutAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCashOutAgreementLayoutBinding>inflateInternal(inflater, R.layout.item_cash_out_agreement_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCashOutAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<ItemCashOutAgreementLayoutBinding>inflateInternal(inflater, R.layout.item_cash_out_agreement_layout, null, false, component);
  }

  public static ItemCashOutAgreementLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashOutAgreementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (ItemCashOutAgreementLayoutBinding)bind(component, view, R.layout.item_cash_out_agreement_layout);
  }
}
