/*
 * Declares the data-binding holder for item_home_sub_t_layout and exposes ten views as final
 * fields: a rounded head image, four image views, three text views and two containers. The
 * protected constructor only stores views that the subclass has already resolved. Each static
 * inflate and bind overload passes this layout id to ViewDataBinding's inflateInternal or bind,
 * using DataBindingUtil's default component when none is given. ItemHomeSubTLayoutBindingImpl
 * supplies the views from its mapped array.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemHomeSubTLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final FrameLayout llChat;

  @NonNull
  public final LinearLayout llhtsrview;

  @NonNull
  public final ImageView stvonline;

  @NonNull
  public final ImageView tvChatAccost;

  @NonNull
  public final ImageView tvChatMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTags;

  /**
   * Parameters are positional and several share a type, such as four ImageViews and three
   * TextViews. A reorder here that the subclass does not mirror would still compile but would put
   * views into the wrong fields.
   */
  protected ItemHomeSubTLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivHead, ImageView ivRealName, FrameLayout llChat, LinearLayout llhtsrview,
      ImageView stvonline, ImageView tvChatAccost, ImageView tvChatMsg, TextView tvName,
      TextView tvSign, TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivRealName = ivRealName;
    this.llChat = llChat;
    this.llhtsrview = llhtsrview;
    this.stvonline = stvonline;
    this.tvChatAccost = tvChatAccost;
    this.tvChatMsg = tvChatMsg;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvTags = tvTags;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false and a non-null root,
   * root only supplies the layout params.
   */
  @NonNull
  public static ItemHomeSubTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSubTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubTLayoutBinding>inflateInternal(inflater, R.layout.item_home_sub_t_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSubTLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSubTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubTLayoutBinding>inflateInternal(inflater, R.layout.item_home_sub_t_layout, null, false, component);
  }

  public static ItemHomeSubTLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from item_home_sub_t_layout, since the layout id passed to
   * the base bind decides which binding it builds.
   */
  @Deprecated
  public static ItemHomeSubTLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSubTLayoutBinding)bind(component, view, R.layout.item_home_sub_t_layout);
  }
}
