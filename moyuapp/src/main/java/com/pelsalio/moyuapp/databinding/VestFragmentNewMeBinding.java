/*
 * Declares typed fields for the 34 id-bearing views of vest_fragment_new_me. The static inflate
 * and bind overloads all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. The framework supplies the concrete subclass, which pulls each view out of the
 * mapped tree and passes it to the protected constructor in field order. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.to.aboomy.pager2banner.Banner;

public abstract class VestFragmentNewMeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivreal;

  @NonNull
  public final ImageView ivsex;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llGfriend;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVisitor;

  @NonNull
  public final LinearLayout llWomanGuide;

  @NonNull
  public final LinearLayout llWomanGuideBigGift;

  /**
   * This field is typed as TextView despite sharing the ll prefix of the LinearLayout fields, so
   * LinearLayout methods are not available on it.
   */
  @NonNull
  public final TextView llauthcenter;

  @NonNull
  public final LinearLayout llfacesetting;

  @NonNull
  public final LinearLayout lllevel;

  @NonNull
  public final LinearLayout llpaysetting;

  @NonNull
  public final LinearLayout llsexbg;

  /**
   * This is also a TextView, not a LinearLayout, whatever the prefix suggests.
   */
  @NonNull
  public final TextView lltask;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvWomanGuide;

  /**
   * It is typed as SuperTextView, as is tvrecharge, so that library's own methods are reachable
   * without a cast.
   */
  @NonNull
  public final SuperTextView stvreal;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final TextView tvaccount;

  @NonNull
  public final TextView tvdy;

  @NonNull
  public final TextView tvgoodfriends;

  /**
   * This is the reverse case: a tv name on a LinearLayout, so TextView methods such as setText do
   * not apply.
   */
  @NonNull
  public final LinearLayout tvinivite;

  @NonNull
  public final TextView tvleveltip;

  @NonNull
  public final SuperTextView tvrecharge;

  /**
   * Parameters follow the fields' order, sorted by name with capitals before lowercase letters
   * (llWomanGuideBigGift before llauthcenter), not the order in the layout. The concrete subclass
   * must pass views in exactly this order. Long runs of parameters share a type, such as the
   * LinearLayout and TextView arguments, so a swapped pair still compiles and wires the wrong
   * view.
   */
  protected VestFragmentNewMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RoundedImageView ivHead, ImageView ivreal, ImageView ivsex,
      LinearLayout llAttention, LinearLayout llFans, LinearLayout llGfriend, LinearLayout llHelp,
      LinearLayout llSetting, LinearLayout llVisitor, LinearLayout llWomanGuide,
      LinearLayout llWomanGuideBigGift, TextView llauthcenter, LinearLayout llfacesetting,
      LinearLayout lllevel, LinearLayout llpaysetting, LinearLayout llsexbg, TextView lltask,
      RecyclerView rvBottom, RecyclerView rvWomanGuide, SuperTextView stvreal,
      TextView tvAttentionNum, TextView tvEdit, TextView tvFansNum, TextView tvId, TextView tvName,
      TextView tvSex, TextView tvVisitorNum, TextView tvaccount, TextView tvdy, TextView tvgoodfriends,
      LinearLayout tvinivite, TextView tvleveltip, SuperTextView tvrecharge) {
    // The count goes to the base class, which uses it to size its tracking of observable fields;
    // the concrete subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHead = ivHead;
    this.ivreal = ivreal;
    this.ivsex = ivsex;
    this.llAttention = llAttention;
    this.llFans = llFans;
    this.llGfriend = llGfriend;
    this.llHelp = llHelp;
    this.llSetting = llSetting;
    this.llVisitor = llVisitor;
    this.llWomanGuide = llWomanGuide;
    this.llWomanGuideBigGift = llWomanGuideBigGift;
    this.llauthcenter = llauthcenter;
    this.llfacesetting = llfacesetting;
    this.lllevel = lllevel;
    this.llpaysetting = llpaysetting;
    this.llsexbg = llsexbg;
    this.lltask = lltask;
    this.rvBottom = rvBottom;
    this.rvWomanGuide = rvWomanGuide;
    this.stvreal = stvreal;
    this.tvAttentionNum = tvAttentionNum;
    this.tvEdit = tvEdit;
    this.tvFansNum = tvFansNum;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvVisitorNum = tvVisitorNum;
    this.tvaccount = tvaccount;
    this.tvdy = tvdy;
    this.tvgoodfriends = tvgoodfriends;
    this.tvinivite = tvinivite;
    this.tvleveltip = tvleveltip;
    this.tvrecharge = tvrecharge;
  }

  @NonNull
  public static VestFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VestFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the one taking just a component name the layout id; the other two
    // delegate to them with the default component.
    return ViewDataBinding.<VestFragmentNewMeBinding>inflateInternal(inflater, R.layout.vest_fragment_new_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VestFragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestFragmentNewMeBinding>inflateInternal(inflater, R.layout.vest_fragment_new_me, null, false, component);
  }

  public static VestFragmentNewMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestFragmentNewMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever subclass the framework maps to vest_fragment_new_me is cast to this type, so the
    // view passed should be that layout's root.
    return (VestFragmentNewMeBinding)bind(component, view, R.layout.vest_fragment_new_me);
  }
}
