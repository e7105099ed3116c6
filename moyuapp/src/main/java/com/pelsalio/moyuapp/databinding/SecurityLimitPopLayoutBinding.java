/*
 * Holds the ImageView, SuperTextView and TextView of security_limit_pop_layout as public final
 * fields, with static factories that inflate the layout or bind a view already inflated from it.
 * Overloads lacking a component forward with DataBindingUtil's default component. The deprecated
 * overloads then call ViewDataBinding.inflateInternal or bind with
 * R.layout.security_limit_pop_layout and return the resulting binding as this type.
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
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for security_limit_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class SecurityLimitPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  @NonNull
  public final SuperTextView stvstartlimit;

  @NonNull
  public final TextView tvdismss;

  /**
   * Views arrive already found and cast by the subclass, in the order ivclosepop, stvstartlimit,
   * tvdismss.
   */
  protected SecurityLimitPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclosepop, SuperTextView stvstartlimit, TextView tvdismss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
    this.stvstartlimit = stvstartlimit;
    this.tvdismss = tvdismss;
  }

  @NonNull
  public static SecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SecurityLimitPopLayoutBinding>inflateInternal(inflater, R.layout.security_limit_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static SecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this overload goes through the one below, which inflates with a null root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecurityLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<SecurityLimitPopLayoutBinding>inflateInternal(inflater, R.layout.security_limit_pop_layout, null, false, _bindingComponent);
  }

  public static SecurityLimitPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecurityLimitPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind returns the base binding type, hence the cast; the view must have been
    // inflated from this layout.
    return (SecurityLimitPopLayoutBinding)bind(_bindingComponent, view, R.layout.security_limit_pop_layout);
  }
}
