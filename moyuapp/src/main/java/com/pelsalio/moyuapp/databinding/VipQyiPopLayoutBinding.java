/*
 * Holds the one child view of the VIP pop layout, the close ImageView, set once by the protected
 * constructor that the generated Impl calls. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.vip_qyi_pop_layout; those without a
 * component argument use DataBindingUtil's default one.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelsalio.moyuapp.R;

/** Data-binding base for vip_qyi_pop_layout; the Impl fills the fields from the mapped views. */
public abstract class VipQyiPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclosepop;

  /**
   * The Impl passes 0 for _localFieldCount and the view mapped at slot 1 for ivclosepop.
   */
  protected VipQyiPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclosepop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclosepop = ivclosepop;
  }

  @NonNull
  public static VipQyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipQyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout params for the inflated view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<VipQyiPopLayoutBinding>inflateInternal(inflater, R.layout.vip_qyi_pop_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static VipQyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipQyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // No parent and not attached: the caller adds the returned root to a container itself.
    return ViewDataBinding.<VipQyiPopLayoutBinding>inflateInternal(inflater, R.layout.vip_qyi_pop_layout, null, false, _bindingComponent);
  }

  public static VipQyiPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipQyiPopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id decides which binding is built; view should be the root of a tree inflated
    // from this layout.
    return (VipQyiPopLayoutBinding)bind(_bindingComponent, view, R.layout.vip_qyi_pop_layout);
  }
}
