/*
 * Declares the data-binding holder for item_home_yhman_t_layout and exposes nine views: a
 * ConstraintLayout, two RoundedImageViews, two ImageViews, a SuperTextView and three TextViews.
 * The protected constructor only stores views that a concrete subclass has already resolved. Every
 * static inflate and bind overload forwards this layout id to ViewDataBinding's inflateInternal or
 * bind, substituting DataBindingUtil's default component when the caller passes none.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemHomeYhmanTLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlrview;

  @NonNull
  public final ImageView ivcallvideo;

  @NonNull
  public final RoundedImageView ivhead;

  @NonNull
  public final ImageView ivonline;

  @NonNull
  public final RoundedImageView rivhead;

  @NonNull
  public final SuperTextView stvvideocall;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvoriprice;

  @NonNull
  public final TextView tvprice;

  /**
   * Parameters are positional and several share a type, such as ivhead and rivhead or the three
   * TextViews. A subclass passing them in another order would compile but fill the wrong fields.
   */
  protected ItemHomeYhmanTLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlrview, ImageView ivcallvideo, RoundedImageView ivhead, ImageView ivonline,
      RoundedImageView rivhead, SuperTextView stvvideocall, TextView tvname, TextView tvoriprice,
      TextView tvprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlrview = ctlrview;
    this.ivcallvideo = ivcallvideo;
    this.ivhead = ivhead;
    this.ivonline = ivonline;
    this.rivhead = rivhead;
    this.stvvideocall = stvvideocall;
    this.tvname = tvname;
    this.tvoriprice = tvoriprice;
    this.tvprice = tvprice;
  }

  @NonNull
  public static ItemHomeYhmanTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeYhmanTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeYhmanTLayoutBinding>inflateInternal(inflater, R.layout.item_home_yhman_t_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeYhmanTLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeYhmanTLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a root with no parent and drops the layout params on
    // the XML root; the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemHomeYhmanTLayoutBinding>inflateInternal(inflater, R.layout.item_home_yhman_t_layout, null, false, component);
  }

  /**
   * Uses the same default component as the inflate overloads, so bindings created either way
   * resolve against the same component.
   */
  public static ItemHomeYhmanTLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeYhmanTLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeYhmanTLayoutBinding)bind(component, view, R.layout.item_home_yhman_t_layout);
  }
}
