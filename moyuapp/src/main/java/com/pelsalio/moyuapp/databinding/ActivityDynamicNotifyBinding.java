/*
 * Declares the two views of activity_dynamic_notify, a SmartRefreshLayout and a RecyclerView, and
 * the static factories for a binding of that layout. inflate loads the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Either path
 * ends in a subclass constructor that fills the fields below through the protected constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Data-binding base for activity_dynamic_notify; the Impl fills the fields from the mapped views. */
public abstract class ActivityDynamicNotifyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * refreshLayout comes before rvList in field-name order. A subclass must pass the views in that
   * order, since both are plain object parameters.
   */
  protected ActivityDynamicNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root only
    // lends layout parameters.
    return ViewDataBinding.<ActivityDynamicNotifyBinding>inflateInternal(inflater, R.layout.activity_dynamic_notify, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // No parent is given, so the layout_ attributes of the root element are dropped at inflation.
    return ViewDataBinding.<ActivityDynamicNotifyBinding>inflateInternal(inflater, R.layout.activity_dynamic_notify, null, false, _bindingComponent);
  }

  public static ActivityDynamicNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicNotifyBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must come from activity_dynamic_notify for the cast to hold.
    return (ActivityDynamicNotifyBinding)bind(_bindingComponent, view, R.layout.activity_dynamic_notify);
  }
}
