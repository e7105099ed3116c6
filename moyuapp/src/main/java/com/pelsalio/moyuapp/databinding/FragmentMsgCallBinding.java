/*
 * Gives typed access to the refresh container and the list in fragment_msg_call. It builds
 * instances either by inflating that layout or by attaching to an existing root. Overloads without
 * a component supply DataBindingUtil's default one and delegate to those that take it. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. The protected constructor of this
 * abstract class only stores views that a subclass has already found.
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

/** Data-binding base for fragment_msg_call; the Impl fills the fields from the mapped views. */
public abstract class FragmentMsgCallBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvcommunitymhp;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its storage for observed fields with it.
   * The Impl passes 0.
   */
  protected FragmentMsgCallBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvcommunitymhp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvcommunitymhp = rvcommunitymhp;
  }

  /**
   * attachToRoot true adds the inflated views to root. False uses root only for layout parameters,
   * and root may be null.
   */
  @NonNull
  public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentMsgCallBinding>inflateInternal(inflater, R.layout.fragment_msg_call, root, attachToRoot, _bindingComponent);
  }

  /**
   * No parent is given, so the returned root is not attached to any container.
   */
  @NonNull
  public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentMsgCallBinding>inflateInternal(inflater, R.layout.fragment_msg_call, null, false, _bindingComponent);
  }

  /**
   * Meant for a view already inflated from fragment_msg_call, because the overload below casts the
   * result to this type.
   */
  public static FragmentMsgCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgCallBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentMsgCallBinding)bind(_bindingComponent, view, R.layout.fragment_msg_call);
  }
}
