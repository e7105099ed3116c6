/*
 * Declares the view fields for fragment_dl_star_layout, a SmartRefreshLayout and a RecyclerView,
 * and the static factories that create the binding. inflate(inflater, root, attachToRoot) and
 * inflate(inflater) forward to deprecated overloads with DataBindingUtil.getDefaultComponent().
 * Those overloads call ViewDataBinding.inflateInternal with R.layout.fragment_dl_star_layout.
 * bind(view) follows the same path through ViewDataBinding.bind.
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

/** Data-binding base for fragment_dl_star_layout; the Impl fills the fields from the mapped views. */
public abstract class FragmentDlStarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvcommunitymhp;

  /**
   * Stores the views found by the subclass. The fields are final, so a binding always refers to
   * the views of the tree it was built from.
   */
  protected FragmentDlStarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvcommunitymhp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvcommunitymhp = rvcommunitymhp;
  }

  @NonNull
  public static FragmentDlStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDlStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentDlStarLayoutBinding>inflateInternal(inflater, R.layout.fragment_dl_star_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentDlStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDlStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentDlStarLayoutBinding>inflateInternal(inflater, R.layout.fragment_dl_star_layout, null, false, _bindingComponent);
  }

  public static FragmentDlStarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDlStarLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the ViewDataBinding returned for this layout id to the concrete base type.
    return (FragmentDlStarLayoutBinding)bind(_bindingComponent, view, R.layout.fragment_dl_star_layout);
  }
}
