/*
 * Gives typed access to the SuperTextView and TextView of close_security_limit_pop_layout, and
 * supplies the static factories that inflate the layout or bind an existing view from it.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those make the ViewDataBinding call with
 * R.layout.close_security_limit_pop_layout.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for close_security_limit_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class CloseSecurityLimitPopLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, where stvstartlimit is assigned from the first view argument.
   */
  @NonNull
  public final SuperTextView stvstartlimit;

  @NonNull
  public final TextView tvdismss;

  /**
   * Views arrive as stvstartlimit then tvdismss; their types differ, so a swap in the caller would
   * not compile. _localFieldCount is passed to the base unchanged.
   */
  protected CloseSecurityLimitPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView stvstartlimit, TextView tvdismss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvstartlimit = stvstartlimit;
    this.tvdismss = tvdismss;
  }

  @NonNull
  public static CloseSecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloseSecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The library looks up the binding class from the layout id, and the type argument narrows
    // what comes back.
    return ViewDataBinding.<CloseSecurityLimitPopLayoutBinding>inflateInternal(inflater, R.layout.close_security_limit_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CloseSecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloseSecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // No parent and no attach: the root is returned on its own, without parent layout parameters.
    return ViewDataBinding.<CloseSecurityLimitPopLayoutBinding>inflateInternal(inflater, R.layout.close_security_limit_pop_layout, null, false, _bindingComponent);
  }

  public static CloseSecurityLimitPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloseSecurityLimitPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast narrows the library's general binding type and holds for a view that was inflated
    // from close_security_limit_pop_layout.
    return (CloseSecurityLimitPopLayoutBinding)bind(_bindingComponent, view, R.layout.close_security_limit_pop_layout);
  }
}
