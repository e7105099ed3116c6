/*
 * Keeps the three id-bearing views of recharge_limit_pop_layout as public final fields, filled
 * once through the protected constructor. They are an ImageView, a SuperTextView and a TextView. A
 * subclass maps and casts the views, and the static factories obtain that subclass through
 * ViewDataBinding using R.layout.recharge_limit_pop_layout. Overloads that take no component fill
 * in DataBindingUtil's default one and forward to the deprecated forms.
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

/** Data-binding base for recharge_limit_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class RechargeLimitPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  @NonNull
  public final SuperTextView stvstartlimit;

  @NonNull
  public final TextView tvdismss;

  /**
   * The argument order here, ivclosepop, stvstartlimit, tvdismss, is also slot order 1 to 3 in the
   * subclass's id table.
   */
  protected RechargeLimitPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclosepop, SuperTextView stvstartlimit, TextView tvdismss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
    this.stvstartlimit = stvstartlimit;
    this.tvdismss = tvdismss;
  }

  @NonNull
  public static RechargeLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is false, root only lends layout params if it is non-null.
    return ViewDataBinding.<RechargeLimitPopLayoutBinding>inflateInternal(inflater, R.layout.recharge_limit_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static RechargeLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeLimitPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<RechargeLimitPopLayoutBinding>inflateInternal(inflater, R.layout.recharge_limit_pop_layout, null, false, _bindingComponent);
  }

  public static RechargeLimitPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeLimitPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the looked-up binding to this type; the lookup is keyed by the layout id.
    return (RechargeLimitPopLayoutBinding)bind(_bindingComponent, view, R.layout.recharge_limit_pop_layout);
  }
}
