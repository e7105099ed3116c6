/*
 * Offers typed access to the close icon and the TextView of authenticity_pop_layout, plus static
 * factories that inflate that layout or bind a view already inflated from it. Overloads without a
 * component argument fall back to DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads reach ViewDataBinding with
 * R.layout.authenticity_pop_layout.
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

/** Data-binding base for authenticity_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class AuthenticityPopLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the two view arguments are assigned in parameter order, ivclose
   * first.
   */
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * AuthenticityPopLayoutBindingImpl passes 0.
   */
  protected AuthenticityPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclose, TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static AuthenticityPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticityPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The library uses the layout id to choose the binding class, and the type argument narrows
    // the return value.
    return ViewDataBinding.<AuthenticityPopLayoutBinding>inflateInternal(inflater, R.layout.authenticity_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static AuthenticityPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthenticityPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Called with no parent and no attach, so the root is returned detached.
    return ViewDataBinding.<AuthenticityPopLayoutBinding>inflateInternal(inflater, R.layout.authenticity_pop_layout, null, false, _bindingComponent);
  }

  public static AuthenticityPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthenticityPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The narrowing cast relies on the view having come from authenticity_pop_layout.
    return (AuthenticityPopLayoutBinding)bind(_bindingComponent, view, R.layout.authenticity_pop_layout);
  }
}
