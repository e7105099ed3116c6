/*
 * Holds seven views of item_vip_up_layout as public final fields: a LinearLayout, a
 * RelativeLayout, two SuperTextViews and three TextViews. Static factories either inflate
 * R.layout.item_vip_up_layout or bind to a view that already exists. Each variant without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload calls ViewDataBinding's bind or inflateInternal and casts the result to this
 * type. The constructor only stores the views it receives, so all fields are assigned before a
 * factory returns.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public abstract class ItemVipUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llrview;

  @NonNull
  public final RelativeLayout rltype;

  @NonNull
  public final SuperTextView stvpaybg;

  @NonNull
  public final SuperTextView stvright;

  @NonNull
  public final TextView tvbottom;

  @NonNull
  public final TextView tvcenter;

  @NonNull
  public final TextView tvtop;

  /**
   * The subclass passes the views in the order of these parameters, so the field each view lands
   * in depends on that order.
   */
  protected ItemVipUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llrview, RelativeLayout rltype, SuperTextView stvpaybg, SuperTextView stvright,
      TextView tvbottom, TextView tvcenter, TextView tvtop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llrview = llrview;
    this.rltype = rltype;
    this.stvpaybg = stvpaybg;
    this.stvright = stvright;
    this.tvbottom = tvbottom;
    this.tvcenter = tvcenter;
    this.tvtop = tvtop;
  }

  @NonNull
  public static ItemVipUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view comes back attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipUpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if ViewDataBinding creates a subclass of this type for the id
    // R.layout.item_vip_up_layout.
    return (ItemVipUpLayoutBinding)bind(component, view, R.layout.item_vip_up_layout);
  }

  @NonNull
  @Deprecated
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemVipUpLayoutBinding)inflateInternal(inflater, R.layout.item_vip_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached.
    return (ItemVipUpLayoutBinding)inflateInternal(inflater, R.layout.item_vip_up_layout, null, false, component);
  }
}
