/*
 * Declares the data-binding holder for activity_msg_friend_layout, which exposes the FrameLayout
 * flcontent and leaves the binding logic to a concrete subclass. The inflate and bind overloads
 * that take no component argument fetch DataBindingUtil's default component. They then forward to
 * the deprecated overloads, which pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.R;

public abstract class ActivityMsgFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flcontent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding; flcontent is fixed for the life of the holder.
   */
  protected ActivityMsgFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flcontent = flcontent;
  }

  @NonNull
  public static ActivityMsgFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, like the three-argument form called with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsgFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ActivityMsgFriendLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_friend_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMsgFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgFriendLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_friend_layout, null, false, component);
  }

  @Deprecated
  public static ActivityMsgFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general ViewDataBinding type, so the result is
    // cast to this class.
    return (ActivityMsgFriendLayoutBinding)bind(component, view, R.layout.activity_msg_friend_layout);
  }
}
