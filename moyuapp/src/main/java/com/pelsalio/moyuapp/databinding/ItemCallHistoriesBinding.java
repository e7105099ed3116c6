/*
 * Holds typed references to the views of the item_call_histories layout and offers static
 * factories that create or attach such a binding through the data binding runtime. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The concrete subclass the runtime returns fills the final view
 * fields through the protected constructor. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemCallHistoriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctvrview;

  @NonNull
  public final TextView heartType;

  @NonNull
  public final ImageView ivCallSound;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Called by the concrete subclass after it has located the views. _localFieldCount is handed on
   * to ViewDataBinding unchanged, and each view argument is stored as given in the field of the
   * same name.
   */
  protected ItemCallHistoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctvrview, TextView heartType, ImageView ivCallSound, ImageView ivCallVideo,
      RoundedImageView ivHead, RecyclerView rvComment, TextView tvNickname, TextView tvSex,
      TextView tvState, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvrview = ctvrview;
    this.heartType = heartType;
    this.ivCallSound = ivCallSound;
    this.ivCallVideo = ivCallVideo;
    this.ivHead = ivHead;
    this.rvComment = rvComment;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers of this overload never choose one. When
    // attachToRoot is true the layout is inflated into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCallHistoriesBinding>inflateInternal(inflater, R.layout.item_call_histories, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    // The single-argument inflate ends here.
    return ViewDataBinding.<ItemCallHistoriesBinding>inflateInternal(inflater, R.layout.item_call_histories, null, false, component);
  }

  public static ItemCallHistoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallHistoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to the runtime. The cast relies on that layout mapping to a subclass
    // of this type.
    return (ItemCallHistoriesBinding)bind(component, view, R.layout.item_call_histories);
  }
}
