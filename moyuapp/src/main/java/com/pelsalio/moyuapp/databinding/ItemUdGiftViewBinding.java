/*
 * Supplies the inflate and bind entry points for item_ud_gift_view, which has no id'd views, so no
 * view fields are declared. Overloads lacking a component fill in DataBindingUtil's default
 * component and call the deprecated overloads, which give R.layout.item_ud_gift_view to the
 * ViewDataBinding helpers. The protected constructor passes the component, root and observed-field
 * count up unchanged.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelsalio.moyuapp.R;

/** Data-binding base for item_ud_gift_view; the Impl fills the fields from the mapped views. */
public abstract class ItemUdGiftViewBinding extends ViewDataBinding {
  protected ItemUdGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUdGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUdGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemUdGiftViewBinding>inflateInternal(inflater, R.layout.item_ud_gift_view, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemUdGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUdGiftViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with a null parent and no attach, so the root is returned detached.
    return ViewDataBinding.<ItemUdGiftViewBinding>inflateInternal(inflater, R.layout.item_ud_gift_view, null, false, _bindingComponent);
  }

  public static ItemUdGiftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUdGiftViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the binding resolved for this view and layout id to this type.
    return (ItemUdGiftViewBinding)bind(_bindingComponent, view, R.layout.item_ud_gift_view);
  }
}
