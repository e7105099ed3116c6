/*
 * Provides inflation and binding entry points for item_ttcard_layout, a layout with no id'd views,
 * so the class holds no view fields. Overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass
 * R.layout.item_ttcard_layout to the ViewDataBinding helpers. The subclass only forwards the
 * component, root and observed-field count through the protected constructor.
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

/** Data-binding base for item_ttcard_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemTtcardLayoutBinding extends ViewDataBinding {
  protected ItemTtcardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTtcardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtcardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemTtcardLayoutBinding>inflateInternal(inflater, R.layout.item_ttcard_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemTtcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtcardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemTtcardLayoutBinding>inflateInternal(inflater, R.layout.item_ttcard_layout, null, false, _bindingComponent);
  }

  public static ItemTtcardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtcardLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The binding looked up for this view and layout id is cast to this type.
    return (ItemTtcardLayoutBinding)bind(_bindingComponent, view, R.layout.item_ttcard_layout);
  }
}
