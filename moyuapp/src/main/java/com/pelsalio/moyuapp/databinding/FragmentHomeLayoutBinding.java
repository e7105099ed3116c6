/*
 * Declares nine typed view fields for fragment_home_layout and the factories that build the
 * binding. These fields are an image, an indicator, a ViewPager, a ConstraintLayout holding an
 * image and two TextViews, and the LinearLayout llrview. Each inflate overload calls
 * ViewDataBinding.inflateInternal with R.layout.fragment_home_layout. Each bind overload calls
 * ViewDataBinding.bind with that id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by the subclass
 * through the protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelsalio.moyuapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Data-binding base for fragment_home_layout; the Impl fills the fields from the mapped views. */
public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMtNote;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivMtHead;

  @NonNull
  public final ImageView ivtopbgyh;

  /**
   * FragmentHomeLayoutBindingImpl fills this with the root view at slot 0, so llrview is the top
   * of the inflated tree.
   */
  @NonNull
  public final LinearLayout llrview;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvMtNickName;

  @NonNull
  public final TextView tvMtTotal;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical field order. The subclass must pass views in exactly this
   * order, because each one is stored without a check beyond its declared type.
   */
  protected FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMtNote, ImageView ivClassify, ImageView ivMtHead, ImageView ivtopbgyh, LinearLayout llrview, MagicIndicator magicIndicator, TextView tvMtNickName, TextView tvMtTotal, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMtNote = clMtNote;
    this.ivClassify = ivClassify;
    this.ivMtHead = ivMtHead;
    this.ivtopbgyh = ivtopbgyh;
    this.llrview = llrview;
    this.magicIndicator = magicIndicator;
    this.tvMtNickName = tvMtNickName;
    this.tvMtTotal = tvMtTotal;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the root where it is
    // needed.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, null, false, _bindingComponent);
  }

  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Narrows the ViewDataBinding looked up for this view and layout id to
    // FragmentHomeLayoutBinding.
    return (FragmentHomeLayoutBinding)bind(_bindingComponent, view, R.layout.fragment_home_layout);
  }
}
