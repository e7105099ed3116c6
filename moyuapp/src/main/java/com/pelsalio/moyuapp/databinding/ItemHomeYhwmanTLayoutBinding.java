/*
 * Declares the five views of item_home_yhwman_t_layout as final fields and supplies static
 * factories that inflate the layout or bind a view already built from it. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates. Every path then
 * ends in inflateInternal or bind with this layout id, and the result is cast to this type.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for item_home_yhwman_t_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemHomeYhwmanTLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivhead;

  @NonNull
  public final ImageView ivnumtip;

  @NonNull
  public final TextView tvminstip;

  @NonNull
  public final TextView tvnickname;

  @NonNull
  public final TextView tvnumtip;

  /**
   * Only subclasses construct this, and each view is assigned once; three TextView parameters in a
   * row mean a swapped argument still compiles.
   */
  protected ItemHomeYhwmanTLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivhead, ImageView ivnumtip, TextView tvminstip, TextView tvnickname, TextView tvnumtip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivhead = ivhead;
    this.ivnumtip = ivnumtip;
    this.tvminstip = tvminstip;
    this.tvnickname = tvnickname;
    this.tvnumtip = tvnumtip;
  }

  @NonNull
  public static ItemHomeYhwmanTLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeYhwmanTLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemHomeYhwmanTLayoutBinding>inflateInternal(inflater, R.layout.item_home_yhwman_t_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemHomeYhwmanTLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeYhwmanTLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With no parent and no attaching, the caller gets a detached root and must add it to a
    // container.
    return ViewDataBinding.<ItemHomeYhwmanTLayoutBinding>inflateInternal(inflater, R.layout.item_home_yhwman_t_layout, null, false, _bindingComponent);
  }

  public static ItemHomeYhwmanTLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeYhwmanTLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Works only on the root of an item_home_yhwman_t_layout tree, because the lookup is done by
    // this layout id.
    return (ItemHomeYhwmanTLayoutBinding)bind(_bindingComponent, view, R.layout.item_home_yhwman_t_layout);
  }
}
