/*
 * Declares fragment_home_sub_layout's fields, an ImageView ivgift, a SmartRefreshLayout and a
 * RecyclerView, along with the static inflate and bind entry points. The inflate overloads route
 * to ViewDataBinding.inflateInternal with R.layout.fragment_home_sub_layout. The bind overloads
 * route to ViewDataBinding.bind with the same id. The overloads that omit the component argument
 * supply DataBindingUtil.getDefaultComponent(). The subclass sets the three final fields once.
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

/** Data-binding base for fragment_home_sub_layout; the Impl fills the fields from the mapped views. */
public abstract class FragmentHomeSubLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivgift;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvcommunitymhp;

  /**
   * The subclass supplies ivgift first although it is the last id in its map; these parameters
   * follow field order, not slot order.
   */
  protected FragmentHomeSubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivgift, SmartRefreshLayout refreshLayout, RecyclerView rvcommunitymhp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivgift = ivgift;
    this.refreshLayout = refreshLayout;
    this.rvcommunitymhp = rvcommunitymhp;
  }

  @NonNull
  public static FragmentHomeSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHomeSubLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_sub_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentHomeSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, giving a root
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHomeSubLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_sub_layout, null, false, _bindingComponent);
  }

  public static FragmentHomeSubLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeSubLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Returns this layout's binding for an already inflated view, cast to
    // FragmentHomeSubLayoutBinding.
    return (FragmentHomeSubLayoutBinding)bind(_bindingComponent, view, R.layout.fragment_home_sub_layout);
  }
}
