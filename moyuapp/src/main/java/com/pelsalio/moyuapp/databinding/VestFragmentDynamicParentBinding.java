/*
 * Holds the six views of the dynamic parent layout in public final fields, set once by the
 * protected constructor that the generated Impl calls after mapping the tree. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.vest_fragment_dynamic_parent; the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelsalio.moyuapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Data-binding base for vest_fragment_dynamic_parent; the Impl fills the fields from the mapped views. */
public abstract class VestFragmentDynamicParentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flnoti;

  @NonNull
  public final ImageView ivsenddy;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The layout's root view: the Impl passes its slot 0 here, and the other five fields are
   * children found by id.
   */
  @NonNull
  public final RelativeLayout rlrview;

  @NonNull
  public final TextView tvNotifyNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
   */
  protected VestFragmentDynamicParentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flnoti, ImageView ivsenddy, MagicIndicator magicIndicator, RelativeLayout rlrview, TextView tvNotifyNum, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flnoti = flnoti;
    this.ivsenddy = ivsenddy;
    this.magicIndicator = magicIndicator;
    this.rlrview = rlrview;
    this.tvNotifyNum = tvNotifyNum;
    this.viewPager = viewPager;
  }

  @NonNull
  public static VestFragmentDynamicParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view and becomes its parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VestFragmentDynamicParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<VestFragmentDynamicParentBinding>inflateInternal(inflater, R.layout.vest_fragment_dynamic_parent, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static VestFragmentDynamicParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VestFragmentDynamicParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<VestFragmentDynamicParentBinding>inflateInternal(inflater, R.layout.vest_fragment_dynamic_parent, null, false, _bindingComponent);
  }

  public static VestFragmentDynamicParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentDynamicParentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id selects which binding is built; view should be the root of a tree inflated
    // from this layout.
    return (VestFragmentDynamicParentBinding)bind(_bindingComponent, view, R.layout.vest_fragment_dynamic_parent);
  }
}
