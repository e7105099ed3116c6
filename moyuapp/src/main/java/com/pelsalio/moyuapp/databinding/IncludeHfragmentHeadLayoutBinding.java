/*
 * Gives typed access to thirteen views of include_hfragment_head_layout, among them three frame
 * layouts, three title and subtitle pairs and a list. It offers factories that inflate the layout
 * or bind a root that is already inflated. The overloads without a component use DataBindingUtil's
 * default and delegate to the overloads with one. Those reach ViewDataBinding.inflateInternal or
 * bind with the layout id. The abstract class only stores the views that a subclass has resolved
 * and passed to its protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for include_hfragment_head_layout; the Impl fills the fields from the mapped views. */
public abstract class IncludeHfragmentHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fltask;

  @NonNull
  public final FrameLayout flvideo;

  @NonNull
  public final FrameLayout flvoice;

  /**
   * This field holds the root view of the layout, which the Impl reads from slot 0.
   */
  @NonNull
  public final LinearLayout llhtsrview;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final LinearLayout lltoprview;

  @NonNull
  public final RecyclerView rvheadv;

  @NonNull
  public final TextView tvsubtitle1;

  @NonNull
  public final TextView tvsubtitle2;

  @NonNull
  public final TextView tvsubtitle3;

  @NonNull
  public final TextView tvtitle1;

  @NonNull
  public final TextView tvtitle2;

  @NonNull
  public final TextView tvtitle3;

  /**
   * Parameters are in alphabetical order of field name, not layout order. The Impl therefore maps
   * them from scattered slots: fltask from slot 4, flvideo from slot 2 and llhtsrview from slot 0.
   */
  protected IncludeHfragmentHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fltask, FrameLayout flvideo, FrameLayout flvoice, LinearLayout llhtsrview, LinearLayout llmain, LinearLayout lltoprview, RecyclerView rvheadv, TextView tvsubtitle1, TextView tvsubtitle2, TextView tvsubtitle3, TextView tvtitle1, TextView tvtitle2, TextView tvtitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fltask = fltask;
    this.flvideo = flvideo;
    this.flvoice = flvoice;
    this.llhtsrview = llhtsrview;
    this.llmain = llmain;
    this.lltoprview = lltoprview;
    this.rvheadv = rvheadv;
    this.tvsubtitle1 = tvsubtitle1;
    this.tvsubtitle2 = tvsubtitle2;
    this.tvsubtitle3 = tvsubtitle3;
    this.tvtitle1 = tvtitle1;
    this.tvtitle2 = tvtitle2;
    this.tvtitle3 = tvtitle3;
  }

  /**
   * With attachToRoot true the views are added to root. With false, root only provides layout
   * parameters and may be null.
   */
  @NonNull
  public static IncludeHfragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHfragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeHfragmentHeadLayoutBinding>inflateInternal(inflater, R.layout.include_hfragment_head_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  public static IncludeHfragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHfragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeHfragmentHeadLayoutBinding>inflateInternal(inflater, R.layout.include_hfragment_head_layout, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of include_hfragment_head_layout, because the overload below casts
   * the result to this type.
   */
  public static IncludeHfragmentHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHfragmentHeadLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (IncludeHfragmentHeadLayoutBinding)bind(_bindingComponent, view, R.layout.include_hfragment_head_layout);
  }
}
