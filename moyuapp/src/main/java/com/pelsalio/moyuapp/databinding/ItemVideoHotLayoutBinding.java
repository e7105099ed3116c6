/*
 * Offers typed entry points for getting a binding over item_video_hot_layout, either by inflating
 * the layout or by attaching to views that are already inflated. Overloads without a component
 * fill in DataBindingUtil's default one and forward to the deprecated overloads. Those pass
 * R.layout.item_video_hot_layout to ViewDataBinding, which inflates or looks up the views and
 * builds the instance. No view fields are declared, so callers reach the tree only through
 * getRoot.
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

/** Data-binding base for item_video_hot_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemVideoHotLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to assign.
   */
  protected ItemVideoHotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVideoHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemVideoHotLayoutBinding>inflateInternal(inflater, R.layout.item_video_hot_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemVideoHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With a null parent and attach set to false, the root comes back unattached and the caller
    // adds it where it belongs.
    return ViewDataBinding.<ItemVideoHotLayoutBinding>inflateInternal(inflater, R.layout.item_video_hot_layout, null, false, _bindingComponent);
  }

  public static ItemVideoHotLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoHotLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemVideoHotLayoutBinding)bind(_bindingComponent, view, R.layout.item_video_hot_layout);
  }
}
