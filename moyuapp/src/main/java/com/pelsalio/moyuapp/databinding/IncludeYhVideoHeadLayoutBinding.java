/*
 * Declares the two views of include_yh_video_head_layout as final fields and offers static
 * factories that inflate that layout or bind an existing view. Every inflate overload ends in
 * inflateInternal with the layout id. Every bind overload ends in the ViewDataBinding bind call.
 * In both cases the returned object is the concrete subclass, cast to this type.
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

/** Data-binding base for include_yh_video_head_layout; the Impl fills the fields from the mapped views. */
public abstract class IncludeYhVideoHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView stvout;

  @NonNull
  public final TextView tvyhruletip;

  /**
   * Only a subclass calls this, with views it has already found in the inflated tree; the fields
   * are final and never reassigned.
   */
  protected IncludeYhVideoHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView stvout, TextView tvyhruletip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvout = stvout;
    this.tvyhruletip = tvyhruletip;
  }

  @NonNull
  public static IncludeYhVideoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeYhVideoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeYhVideoHeadLayoutBinding>inflateInternal(inflater, R.layout.include_yh_video_head_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static IncludeYhVideoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeYhVideoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with false returns a detached root, and the XML layout params are not applied
    // against any parent.
    return ViewDataBinding.<IncludeYhVideoHeadLayoutBinding>inflateInternal(inflater, R.layout.include_yh_video_head_layout, null, false, _bindingComponent);
  }

  public static IncludeYhVideoHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeYhVideoHeadLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of an include_yh_video_head_layout tree, because the lookup is
    // keyed on this layout id.
    return (IncludeYhVideoHeadLayoutBinding)bind(_bindingComponent, view, R.layout.include_yh_video_head_layout);
  }
}
