/*
 * Declares the view fields of the friend message row for data binding: the root ConstraintLayout
 * plus an avatar, a heart icon and four text views. The static inflate and bind methods pass the
 * row's layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * concrete subclass and fill these fields. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so each public path ends in one of the two deprecated
 * variants.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemMsgFriendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlrview;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivHeartValue;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount goes to the superclass, which sizes its tracking of observable fields from
   * it; the view arguments must arrive in this exact order.
   */
  protected ItemMsgFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlrview, RoundedImageView ivHead, ImageView ivHeartValue,
      TextView tvActive, TextView tvHeartValue, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlrview = ctlrview;
    this.ivHead = ivHead;
    this.ivHeartValue = ivHeartValue;
    this.tvActive = tvActive;
    this.tvHeartValue = tvHeartValue;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false mean the row is returned unattached and its root has no layout
    // params from a container.
    return ViewDataBinding.<ItemMsgFriendBinding>inflateInternal(inflater, R.layout.item_msg_friend, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemMsgFriendBinding>inflateInternal(inflater, R.layout.item_msg_friend, root, attachToRoot, _bindingComponent);
  }

  public static ItemMsgFriendBinding bind(@NonNull View view) {
    // Wraps an already inflated row view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgFriendBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The superclass checks the view against this layout id before returning a binding; the cast
    // narrows that result to this type.
    return (ItemMsgFriendBinding)bind(_bindingComponent, view, R.layout.item_msg_friend);
  }
}
