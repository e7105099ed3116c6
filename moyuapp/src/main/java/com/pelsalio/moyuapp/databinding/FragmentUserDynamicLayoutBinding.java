/*
 * Gives typed access to the single list in fragment_user_dynamic_layout. It provides factories
 * that inflate that layout or bind a root that is already inflated. Overloads without a component
 * take DataBindingUtil's default and forward to the overloads with one. Those call
 * ViewDataBinding.inflateInternal or bind using the layout id. Only a subclass can create
 * instances, because the class is abstract and its constructor protected.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for fragment_user_dynamic_layout; the Impl fills the fields from the mapped views. */
public abstract class FragmentUserDynamicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its storage for observed fields. The
   * Impl passes 0.
   */
  protected FragmentUserDynamicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  /**
   * attachToRoot true adds the inflated views to root. False takes only layout parameters from
   * root, which may then be null.
   */
  @NonNull
  public static FragmentUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentUserDynamicLayoutBinding>inflateInternal(inflater, R.layout.fragment_user_dynamic_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static FragmentUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentUserDynamicLayoutBinding>inflateInternal(inflater, R.layout.fragment_user_dynamic_layout, null, false, _bindingComponent);
  }

  /**
   * The view has to be the root of fragment_user_dynamic_layout, because the overload below casts
   * the result to this type.
   */
  public static FragmentUserDynamicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDynamicLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentUserDynamicLayoutBinding)bind(_bindingComponent, view, R.layout.fragment_user_dynamic_layout);
  }
}
