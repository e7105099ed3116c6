/*
 * Exposes the six TextViews of item_deti_cash_out_layout as final fields. It provides static ways
 * to inflate that layout or to wrap a view already inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate. Both paths therefore
 * reach inflateInternal or bind with the same layout id.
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

/** Data-binding base for item_deti_cash_out_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemDetiCashOutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvfalsetip;

  @NonNull
  public final TextView tvouttime;

  @NonNull
  public final TextView tvouttype;

  @NonNull
  public final TextView tvprice;

  @NonNull
  public final TextView tvstates;

  @NonNull
  public final TextView tvtitle;

  /**
   * Views arrive in the order tvfalsetip through tvtitle, and a subclass must pass them in exactly
   * this order; two swapped TextViews would still compile.
   */
  protected ItemDetiCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvfalsetip, TextView tvouttime, TextView tvouttype, TextView tvprice, TextView tvstates, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvfalsetip = tvfalsetip;
    this.tvouttime = tvouttime;
    this.tvouttype = tvouttype;
    this.tvprice = tvprice;
    this.tvstates = tvstates;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static ItemDetiCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetiCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemDetiCashOutLayoutBinding>inflateInternal(inflater, R.layout.item_deti_cash_out_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemDetiCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetiCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with false returns a detached root, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<ItemDetiCashOutLayoutBinding>inflateInternal(inflater, R.layout.item_deti_cash_out_layout, null, false, _bindingComponent);
  }

  public static ItemDetiCashOutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetiCashOutLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of an item_deti_cash_out_layout tree for the lookup by this layout
    // id and the cast to succeed.
    return (ItemDetiCashOutLayoutBinding)bind(_bindingComponent, view, R.layout.item_deti_cash_out_layout);
  }
}
