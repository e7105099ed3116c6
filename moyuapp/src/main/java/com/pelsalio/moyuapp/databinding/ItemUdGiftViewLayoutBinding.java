/*
 * Exposes the gift image and the two text views of item_ud_gift_view_layout and creates bindings
 * by inflating that layout or by binding a view already inflated from it. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.item_ud_gift_view_layout to the ViewDataBinding helpers. The subclass fills
 * the three final fields through the protected constructor.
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
import com.pelsalio.moyuapp.R;

/** Data-binding base for item_ud_gift_view_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemUdGiftViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvValue;

  /**
   * Expects ivGift, tvGiftName and tvValue in that order, already cast from the subclass's slots.
   */
  protected ItemUdGiftViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGift, TextView tvGiftName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemUdGiftViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUdGiftViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates under root, attaching only when attachToRoot is true; the returned binding wraps
    // the new root view.
    return ViewDataBinding.<ItemUdGiftViewLayoutBinding>inflateInternal(inflater, R.layout.item_ud_gift_view_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemUdGiftViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUdGiftViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Passes no parent and no attach, leaving placement to the caller.
    return ViewDataBinding.<ItemUdGiftViewLayoutBinding>inflateInternal(inflater, R.layout.item_ud_gift_view_layout, null, false, _bindingComponent);
  }

  public static ItemUdGiftViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUdGiftViewLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the binding found for this view and layout id.
    return (ItemUdGiftViewLayoutBinding)bind(_bindingComponent, view, R.layout.item_ud_gift_view_layout);
  }
}
