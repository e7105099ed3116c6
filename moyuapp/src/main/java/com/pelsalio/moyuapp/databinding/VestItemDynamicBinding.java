/*
 * Exposes the views of the vest_item_dynamic layout as typed final fields, and supplies static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.vest_item_dynamic, and every bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). VestItemDynamicBindingImpl fills the fields
 * through the protected constructor, so each instance refers to one inflated view tree and never
 * swaps views afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.pelsalio.moyuapp.view.RoundedImagSquareView;
import com.pelsalio.moyuapp.view.SmallGSYVideoPlayer;

/**
 * Callers hold this abstract type, while the subclass in this package supplies the view references
 * from the mapped view array.
 */
public abstract class VestItemDynamicBinding extends ViewDataBinding {
  /**
   * Root of the layout: the subclass passes the view at slot 0 of its mapped array here, not a
   * view looked up by id.
   */
  @NonNull
  public final LinearLayout ctlrview;

  @NonNull
  public final RoundedImagSquareView ivFive;

  @NonNull
  public final RoundedImagSquareView ivFour;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final SuperTextView ivLiao;

  @NonNull
  public final RoundedImagSquareView ivOne;

  @NonNull
  public final RoundedImagSquareView ivSix;

  @NonNull
  public final RoundedImagSquareView ivThree;

  @NonNull
  public final RoundedImagSquareView ivTwo;

  @NonNull
  public final ImageView ivsex;

  @NonNull
  public final ImageView ivzan;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llImageOne;

  @NonNull
  public final LinearLayout llImageTwo;

  @NonNull
  public final LinearLayout llclick;

  @NonNull
  public final LinearLayout lllevel;

  @NonNull
  public final LinearLayout llsex;

  @NonNull
  public final LinearLayout llsexbg;

  @NonNull
  public final LinearLayout llvoicerview;

  @NonNull
  public final LinearLayout llzanasdad;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final SmallGSYVideoPlayer player;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView tvleveltip;

  /**
   * Takes one view per field, in the same order as the fields, so the subclass must pass views in
   * this order rather than in the slot order of its id table. _localFieldCount goes to
   * ViewDataBinding and counts observed fields, and the subclass passes 0.
   */
  protected VestItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ctlrview, RoundedImagSquareView ivFive, RoundedImagSquareView ivFour,
      RoundedImageView ivHead, SuperTextView ivLiao, RoundedImagSquareView ivOne,
      RoundedImagSquareView ivSix, RoundedImagSquareView ivThree, RoundedImagSquareView ivTwo,
      ImageView ivsex, ImageView ivzan, LinearLayout llCenter, LinearLayout llImageOne,
      LinearLayout llImageTwo, LinearLayout llclick, LinearLayout lllevel, LinearLayout llsex,
      LinearLayout llsexbg, LinearLayout llvoicerview, LinearLayout llzanasdad,
      LineWaveVoiceView lvv, SmallGSYVideoPlayer player, ExpandableTextView tvContent,
      TextView tvName, TextView tvPinglun, TextView tvSex, TextView tvStatus, TextView tvTime,
      TextView tvVoiceTime, TextView tvZan, TextView tvleveltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlrview = ctlrview;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivHead = ivHead;
    this.ivLiao = ivLiao;
    this.ivOne = ivOne;
    this.ivSix = ivSix;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivsex = ivsex;
    this.ivzan = ivzan;
    this.llCenter = llCenter;
    this.llImageOne = llImageOne;
    this.llImageTwo = llImageTwo;
    this.llclick = llclick;
    this.lllevel = lllevel;
    this.llsex = llsex;
    this.llsexbg = llsexbg;
    this.llvoicerview = llvoicerview;
    this.llzanasdad = llzanasdad;
    this.lvv = lvv;
    this.player = player;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPinglun = tvPinglun;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.tvZan = tvZan;
    this.tvleveltip = tvleveltip;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view; with true,
   * the view is also added to root, as LayoutInflater does.
   */
  @NonNull
  public static VestItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component through unchanged to inflateInternal instead of the default component.
   */
  @NonNull
  @Deprecated
  public static VestItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VestItemDynamicBinding>inflateInternal(inflater, R.layout.vest_item_dynamic, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root gets no parent LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static VestItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VestItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestItemDynamicBinding>inflateInternal(inflater, R.layout.vest_item_dynamic, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from vest_item_dynamic, and the result is cast to
   * this type.
   */
  public static VestItemDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestItemDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (VestItemDynamicBinding)bind(component, view, R.layout.vest_item_dynamic);
  }
}
