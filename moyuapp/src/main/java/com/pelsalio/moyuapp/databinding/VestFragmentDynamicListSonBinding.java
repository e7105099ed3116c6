/*
 * Declares typed access to the three views of vest_fragment_dynamic_list_son: a
 * SmartRefreshLayout, a RecyclerView and an empty-state TextView. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The data binding framework then creates the concrete subclass, which hands the views to the
 * protected constructor. Overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VestFragmentDynamicListSonBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvNull;

  protected VestFragmentDynamicListSonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvlist, TextView tvNull) {
    // _localFieldCount sizes the base class's tracking of observable fields; the concrete subclass
    // passes 0 because this layout binds no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvlist = rvlist;
    this.tvNull = tvNull;
  }

  @NonNull
  public static VestFragmentDynamicListSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestFragmentDynamicListSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VestFragmentDynamicListSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for the same layout
    // whatever the caller passes.
    return ViewDataBinding.<VestFragmentDynamicListSonBinding>inflateInternal(inflater, R.layout.vest_fragment_dynamic_list_son, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VestFragmentDynamicListSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestFragmentDynamicListSonBinding>inflateInternal(inflater, R.layout.vest_fragment_dynamic_list_son, null, false, component);
  }

  public static VestFragmentDynamicListSonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentDynamicListSonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning the subclass registered for
    // vest_fragment_dynamic_list_son, so the view passed in should be the root of that layout.
    return (VestFragmentDynamicListSonBinding)bind(component, view, R.layout.vest_fragment_dynamic_list_son);
  }
}
