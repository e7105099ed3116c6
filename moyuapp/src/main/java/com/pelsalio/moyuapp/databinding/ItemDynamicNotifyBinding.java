/*
 * Declares the typed views of the item_dynamic_notify layout for the data binding library. The
 * class is abstract: its inflate and bind methods pass the layout ID to ViewDataBinding, which
 * creates and returns the concrete binding, and this class only fixes the view fields and their
 * types. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemDynamicNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlrview;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivTypeImg;

  @NonNull
  public final ImageView ivTypeVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Protected so only subclasses call it. The binding component, the root and the count of
   * observed local fields go to ViewDataBinding, and the views arrive already resolved, so no
   * lookup by ID happens here.
   */
  protected ItemDynamicNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlrview, FrameLayout flRight, RoundedImageView ivHead, ImageView ivTypeImg,
      ImageView ivTypeVideo, LinearLayout llVoice, TextView tvName, TextView tvNote, TextView tvTime,
      TextView tvTypeText, TextView tvVoiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlrview = ctlrview;
    this.flRight = flRight;
    this.ivHead = ivHead;
    this.ivTypeImg = ivTypeImg;
    this.ivTypeVideo = ivTypeVideo;
    this.llVoice = llVoice;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
    this.tvTypeText = tvTypeText;
    this.tvVoiceTime = tvVoiceTime;
  }

  @NonNull
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding cast to
    // this type; attaching is left to the inflater through attachToParent rather than done with a
    // manual addView.
    return ViewDataBinding.<ItemDynamicNotifyBinding>inflateInternal(inflater, R.layout.item_dynamic_notify, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with a null parent and no attachment.
    return ViewDataBinding.<ItemDynamicNotifyBinding>inflateInternal(inflater, R.layout.item_dynamic_notify, null, false, component);
  }

  public static ItemDynamicNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind finds the binding for an already inflated view by layout ID;
    // the cast assumes the view came from item_dynamic_notify.
    return (ItemDynamicNotifyBinding)bind(component, view, R.layout.item_dynamic_notify);
  }
}
