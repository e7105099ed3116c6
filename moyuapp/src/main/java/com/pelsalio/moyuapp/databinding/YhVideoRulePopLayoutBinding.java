/*
 * Holds the two child views of the video rule pop layout, the close ImageView and the rule
 * TextView, set once by the protected constructor that the generated Impl calls. Every static
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.yh_video_rule_pop_layout; the short forms pass DataBindingUtil's default component.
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

/** Data-binding base for yh_video_rule_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class YhVideoRulePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvruletip;

  /**
   * The Impl passes 0 for _localFieldCount and the views mapped at slots 1 and 2.
   */
  protected YhVideoRulePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclose, TextView tvruletip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvruletip = tvruletip;
  }

  @NonNull
  public static YhVideoRulePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YhVideoRulePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<YhVideoRulePopLayoutBinding>inflateInternal(inflater, R.layout.yh_video_rule_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static YhVideoRulePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YhVideoRulePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflated with no parent and not attached; the caller must add the root to a container.
    return ViewDataBinding.<YhVideoRulePopLayoutBinding>inflateInternal(inflater, R.layout.yh_video_rule_pop_layout, null, false, _bindingComponent);
  }

  public static YhVideoRulePopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YhVideoRulePopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id selects the binding that is built; view should be the root of a tree inflated
    // from this layout.
    return (YhVideoRulePopLayoutBinding)bind(_bindingComponent, view, R.layout.yh_video_rule_pop_layout);
  }
}
