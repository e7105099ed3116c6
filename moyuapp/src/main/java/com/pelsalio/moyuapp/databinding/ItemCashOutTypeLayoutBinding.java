/*
 * Declares the abstract binding for the cash-out type item layout, which exposes its five views as
 * public final fields. Subclasses pass those views into the protected constructor. The static bind
 * and inflate methods create the concrete binding for R.layout.item_cash_out_type_layout through
 * ViewDataBinding's bind and inflateInternal, and the overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public abstract class ItemCashOutTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivselect;

  @NonNull
  public final LinearLayout llselectnow;

  @NonNull
  public final LinearLayout lltypecorview;

  @NonNull
  public final TextView tvtypetip;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it.
   */
  @NonNull
  public final View viewline;

  /**
   * The _localFieldCount value is passed on to ViewDataBinding, and the views are stored
   * unchanged.
   */
  protected ItemCashOutTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivselect, LinearLayout llselectnow, LinearLayout lltypecorview, TextView tvtypetip,
      View viewline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivselect = ivselect;
    this.llselectnow = llselectnow;
    this.lltypecorview = lltypecorview;
    this.tvtypetip = tvtypetip;
    this.viewline = viewline;
  }

  public static ItemCashOutTypeLayoutBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCashOutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashOutTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from item_cash_out_type_layout.
    return (ItemCashOutTypeLayoutBinding)bind(component, view, R.layout.item_cash_out_type_layout);
  }

  @Deprecated
  @NonNull
  public static ItemCashOutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCashOutTypeLayoutBinding)inflateInternal(inflater, R.layout.item_cash_out_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCashOutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not set from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCashOutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCashOutTypeLayoutBinding)inflateInternal(inflater, R.layout.item_cash_out_type_layout, null, false, component);
  }
}
