/*
 * Carries the ImageView and three TextViews of task_can_do_tip_pop_layout as public final fields,
 * with static factories to inflate that layout or bind a tree already inflated from it.
 * Component-free overloads add DataBindingUtil's default component and call the deprecated
 * overloads. Those go to ViewDataBinding.inflateInternal or bind with the layout id, and a
 * subclass instance comes back with the fields set.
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

/** Data-binding base for task_can_do_tip_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class TaskCanDoTipPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * Parameters take tvcontent before tvtitle, which is why the subclass passes slot 3 before slot
   * 2.
   */
  protected TaskCanDoTipPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclose, TextView tvcontent, TextView tvtitle, TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static TaskCanDoTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskCanDoTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<TaskCanDoTipPopLayoutBinding>inflateInternal(inflater, R.layout.task_can_do_tip_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static TaskCanDoTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskCanDoTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<TaskCanDoTipPopLayoutBinding>inflateInternal(inflater, R.layout.task_can_do_tip_pop_layout, null, false, _bindingComponent);
  }

  public static TaskCanDoTipPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCanDoTipPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the base-typed binding from ViewDataBinding.bind; the view must come from this layout.
    return (TaskCanDoTipPopLayoutBinding)bind(_bindingComponent, view, R.layout.task_can_do_tip_pop_layout);
  }
}
