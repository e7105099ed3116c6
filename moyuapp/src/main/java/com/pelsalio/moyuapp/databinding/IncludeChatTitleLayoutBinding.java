/*
 * Declares typed fields for the eight views of include_chat_title_layout and the static factories
 * that create a data binding for it. Every factory delegates to ViewDataBinding, passing either
 * the caller's component or DataBindingUtil.getDefaultComponent(), and casts the result to this
 * type. A concrete subclass fills the fields through the protected constructor. The overloads that
 * take a component are deprecated, so callers normally use the shorter ones.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

/**
 * An abstract implementation of {@link ViewDataBinding} for {@code include_chat_title_layout}.
 */
public abstract class IncludeChatTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeartValue;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RoundedImageView ivmehead;

  @NonNull
  public final RoundedImageView ivtargethead;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvHeartValue;

  /**
   * A subclass passes in the view references it has already found in the layout. _localFieldCount
   * is forwarded to ViewDataBinding and tells it how many observable fields this binding tracks.
   */
  protected IncludeChatTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHeartValue,
      ImageView ivMore, RoundedImageView ivmehead, RoundedImageView ivtargethead,
      LinearLayout llHeart, RelativeLayout rlTitleBar, TextView tvHeartValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHeartValue = ivHeartValue;
    this.ivMore = ivMore;
    this.ivmehead = ivmehead;
    this.ivtargethead = ivtargethead;
    this.llHeart = llHeart;
    this.rlTitleBar = rlTitleBar;
    this.tvHeartValue = tvHeartValue;
  }

  @NonNull
  public static IncludeChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so any component set through DataBindingUtil applies to this
    // binding too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent LayoutParams.
    return (IncludeChatTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.include_chat_title_layout, null, false, component);
  }

  @NonNull
  public static IncludeChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Here the library attaches the root itself when attachToParent is true, unlike the view
    // bindings that call addView.
    return (IncludeChatTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.include_chat_title_layout, parent, attachToParent, component);
  }

  public static IncludeChatTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChatTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that is already inflated; the view must come from include_chat_title_layout
    // for the cast to hold.
    return (IncludeChatTitleLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.include_chat_title_layout);
  }
}
