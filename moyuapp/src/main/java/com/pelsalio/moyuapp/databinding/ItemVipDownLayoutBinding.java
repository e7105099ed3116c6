/*
 * Exposes three views of the item_vip_down_layout layout (a CirImageView, a LinearLayout and a
 * TextView) as final fields, and offers static factories that either inflate that layout or attach
 * to a view that is already inflated. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one. That
 * overload passes R.layout.item_vip_down_layout to ViewDataBinding's bind or inflateInternal and
 * casts the instance it returns to this type. The constructor only stores views that have already
 * been located, so every field is set once any factory returns.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public abstract class ItemVipDownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CirImageView ivpic;

  @NonNull
  public final LinearLayout lldrview;

  @NonNull
  public final TextView tvtitle;

  /**
   * Called by the concrete subclass with views it has already pulled out of the layout;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemVipDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirImageView ivpic, LinearLayout lldrview, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivpic = ivpic;
    this.lldrview = lldrview;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static ItemVipDownLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipDownLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout; the cast relies
    // on it producing a subclass of this type.
    return (ItemVipDownLayoutBinding)bind(component, view, R.layout.item_vip_down_layout);
  }

  @NonNull
  @Deprecated
  public static ItemVipDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemVipDownLayoutBinding)inflateInternal(inflater, R.layout.item_vip_down_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no layout
    // params from a parent.
    return (ItemVipDownLayoutBinding)inflateInternal(inflater, R.layout.item_vip_down_layout, null, false, component);
  }
}
