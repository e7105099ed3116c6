/*
 * Lets callers inflate or bind add_yh_video_pop_layout, which exposes no id views, so the class
 * holds no view fields. The no-component overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads pass R.layout.add_yh_video_pop_layout to
 * ViewDataBinding's inflate or bind.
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

/** Data-binding base for add_yh_video_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class AddYhVideoPopLayoutBinding extends ViewDataBinding {
  /**
   * With no id views there is nothing to store; the count of observable fields is passed straight
   * to the base, and AddYhVideoPopLayoutBindingImpl sends 0.
   */
  protected AddYhVideoPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The layout id determines which binding class the library creates, and the type argument
    // casts the result.
    return ViewDataBinding.<AddYhVideoPopLayoutBinding>inflateInternal(inflater, R.layout.add_yh_video_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static AddYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddYhVideoPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent means the root comes back detached, without parent layout parameters.
    return ViewDataBinding.<AddYhVideoPopLayoutBinding>inflateInternal(inflater, R.layout.add_yh_video_pop_layout, null, false, _bindingComponent);
  }

  public static AddYhVideoPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddYhVideoPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds for a view inflated from add_yh_video_pop_layout, since the library resolves
    // the binding class from that id.
    return (AddYhVideoPopLayoutBinding)bind(_bindingComponent, view, R.layout.add_yh_video_pop_layout);
  }
}
