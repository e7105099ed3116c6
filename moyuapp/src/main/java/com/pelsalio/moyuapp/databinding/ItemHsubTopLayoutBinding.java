/*
 * Exposes the image, the background SuperTextView and two TextViews of item_hsub_top_layout as
 * final fields. Static factories inflate the layout or bind a view built from it. The
 * component-less overloads look up DataBindingUtil's default component and delegate. All paths
 * then reach inflateInternal or bind with this one layout id.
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

/** Data-binding base for item_hsub_top_layout; the Impl fills the fields from the mapped views. */
public abstract class ItemHsubTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final SuperTextView stvbg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvsubtitle;

  /**
   * The fields are final and set once here, from views the subclass has already found in the tree.
   */
  protected ItemHsubTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, SuperTextView stvbg, TextView tvTitle, TextView tvsubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.stvbg = stvbg;
    this.tvTitle = tvTitle;
    this.tvsubtitle = tvsubtitle;
  }

  @NonNull
  public static ItemHsubTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated tree to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHsubTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemHsubTopLayoutBinding>inflateInternal(inflater, R.layout.item_hsub_top_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemHsubTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHsubTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemHsubTopLayoutBinding>inflateInternal(inflater, R.layout.item_hsub_top_layout, null, false, _bindingComponent);
  }

  public static ItemHsubTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsubTopLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view passed in must be the root of an item_hsub_top_layout tree for the lookup and cast
    // to succeed.
    return (ItemHsubTopLayoutBinding)bind(_bindingComponent, view, R.layout.item_hsub_top_layout);
  }
}
