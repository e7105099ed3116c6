/*
 * Offers inflate and bind entry points for item_user_detail_moment, which has no id'd views, so
 * the class declares no view fields. Every overload without a component fills in DataBindingUtil's
 * default component and delegates to a deprecated overload, which passes
 * R.layout.item_user_detail_moment to the ViewDataBinding helpers. The protected constructor
 * forwards the component, root and observed-field count unchanged.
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

/** Data-binding base for item_user_detail_moment; the Impl fills the fields from the mapped views. */
public abstract class ItemUserDetailMomentBinding extends ViewDataBinding {
  protected ItemUserDetailMomentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserDetailMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserDetailMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Attaches the new root to root only when attachToRoot is true and returns the binding made
    // for it.
    return ViewDataBinding.<ItemUserDetailMomentBinding>inflateInternal(inflater, R.layout.item_user_detail_moment, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemUserDetailMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserDetailMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent and no attach leave the root detached.
    return ViewDataBinding.<ItemUserDetailMomentBinding>inflateInternal(inflater, R.layout.item_user_detail_moment, null, false, _bindingComponent);
  }

  public static ItemUserDetailMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserDetailMomentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the binding resolved for this view and layout id.
    return (ItemUserDetailMomentBinding)bind(_bindingComponent, view, R.layout.item_user_detail_moment);
  }
}
