/*
 * Holds the two id'd text views of item_sy_cash_out_layout, tvcenter and tvtop, and creates
 * bindings by inflating that layout or by binding a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil's default component and forwards to a deprecated
 * overload, which passes R.layout.item_sy_cash_out_layout to the ViewDataBinding helpers. The
 * subclass supplies the views through the protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelsalio.moyuapp.R;

/** Data-binding base for item_sy_cash_out_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemSyCashOutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvcenter;

  @NonNull
  public final TextView tvtop;

  /**
   * The parameter order is tvcenter then tvtop, and the subclass must match it when it passes
   * views from its slots.
   */
  protected ItemSyCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvcenter, TextView tvtop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvcenter = tvcenter;
    this.tvtop = tvtop;
  }

  @NonNull
  public static ItemSyCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSyCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemSyCashOutLayoutBinding>inflateInternal(inflater, R.layout.item_sy_cash_out_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemSyCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSyCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<ItemSyCashOutLayoutBinding>inflateInternal(inflater, R.layout.item_sy_cash_out_layout, null, false, _bindingComponent);
  }

  public static ItemSyCashOutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSyCashOutLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Returns the binding looked up for this view and layout, cast to this type.
    return (ItemSyCashOutLayoutBinding)bind(_bindingComponent, view, R.layout.item_sy_cash_out_layout);
  }
}
