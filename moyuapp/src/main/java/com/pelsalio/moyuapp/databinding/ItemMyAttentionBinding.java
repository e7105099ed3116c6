/*
 * Declares the view fields of the followed-user row for data binding: a rounded avatar, the root
 * RelativeLayout and three text views. The static inflate and bind methods pass the row's layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass
 * and fill these fields. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemMyAttentionBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView civHead;

  @NonNull
  public final RelativeLayout rlhtsrview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSex;

  /**
   * The view arguments must arrive in this order; _localFieldCount is handed to the superclass for
   * its tracking of observable fields.
   */
  protected ItemMyAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView civHead, RelativeLayout rlhtsrview, TextView tvName, TextView tvOnline,
      TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.rlhtsrview = rlhtsrview;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false give an unattached root with no container layout params.
    return ViewDataBinding.<ItemMyAttentionBinding>inflateInternal(inflater, R.layout.item_my_attention, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemMyAttentionBinding>inflateInternal(inflater, R.layout.item_my_attention, root, attachToRoot, _bindingComponent);
  }

  public static ItemMyAttentionBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAttentionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The superclass checks the view against this layout id; the cast narrows its result to this
    // type.
    return (ItemMyAttentionBinding)bind(_bindingComponent, view, R.layout.item_my_attention);
  }
}
