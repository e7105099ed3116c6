/*
 * Gives typed access to the cash-out detail layout's back button, refresh wrapper and list, by
 * inflating that layout or by binding an already inflated view. Every inflate overload funnels
 * into inflateInternal with the layout id. The two-argument forms pass a null parent and no
 * attach. bind looks up the binding for the same layout id and casts it.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Data-binding base for activity_cash_out_deti_layout; the Impl fills the fields from the mapped views. */
public abstract class ActivityCashOutDetiLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor.
   */
  @NonNull
  public final ImageView ivback;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvlist;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes in the three views it
   * has already found in the layout.
   */
  protected ActivityCashOutDetiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivback, SmartRefreshLayout refreshLayout, RecyclerView rvlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivback = ivback;
    this.refreshLayout = refreshLayout;
    this.rvlist = rvlist;
  }

  @NonNull
  public static ActivityCashOutDetiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashOutDetiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCashOutDetiLayoutBinding>inflateInternal(inflater, R.layout.activity_cash_out_deti_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityCashOutDetiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashOutDetiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With no parent, the layout root's own layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityCashOutDetiLayoutBinding>inflateInternal(inflater, R.layout.activity_cash_out_deti_layout, null, false, _bindingComponent);
  }

  public static ActivityCashOutDetiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashOutDetiLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Looks up the binding for this layout id on the given view.
    return (ActivityCashOutDetiLayoutBinding)bind(_bindingComponent, view, R.layout.activity_cash_out_deti_layout);
  }
}
