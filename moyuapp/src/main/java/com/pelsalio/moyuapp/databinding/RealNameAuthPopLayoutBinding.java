/*
 * Exposes the two id-bearing views of real_name_auth_pop_layout, an ImageView and a TextView, as
 * final fields. The protected constructor sets them once from views the subclass has mapped and
 * cast. Static inflate overloads create the tree from R.layout.real_name_auth_pop_layout, and bind
 * overloads wrap a tree that already exists. Overloads without a component pass DataBindingUtil's
 * default one to their deprecated forms, which do the work.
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

/** Data-binding base for real_name_auth_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class RealNameAuthPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * The subclass passes bindings[1] as ivclose and bindings[2] as tvtoidentity, matching its id
   * table.
   */
  protected RealNameAuthPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclose, TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static RealNameAuthPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealNameAuthPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<RealNameAuthPopLayoutBinding>inflateInternal(inflater, R.layout.real_name_auth_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static RealNameAuthPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealNameAuthPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root is returned detached for the caller to place.
    return ViewDataBinding.<RealNameAuthPopLayoutBinding>inflateInternal(inflater, R.layout.real_name_auth_pop_layout, null, false, _bindingComponent);
  }

  public static RealNameAuthPopLayoutBinding bind(@NonNull View view) {
    // Takes DataBindingUtil's default component, which is set globally rather than per call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealNameAuthPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (RealNameAuthPopLayoutBinding)bind(_bindingComponent, view, R.layout.real_name_auth_pop_layout);
  }
}
