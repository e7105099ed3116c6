/*
 * Declares typed fields for the VIP purchase layout on top of the data binding library's
 * ViewDataBinding: twelve child views, each set once through the protected constructor. The class
 * is abstract. Its static inflate and bind methods go through ViewDataBinding, which chooses the
 * concrete binding for R.layout.activity_vip_buy_layout and supplies the views. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), so every path ends at inflateInternal or
 * the library's bind.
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

public abstract class ActivityVipBuyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final RoundedImageView rivhead;

  @NonNull
  public final RecyclerView rvdown;

  @NonNull
  public final RecyclerView rvup;

  @NonNull
  public final SuperTextView stvChangePicture;

  @NonNull
  public final SuperTextView stvbuyvip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvnickname;

  @NonNull
  public final TextView tvvipdtime;

  @NonNull
  public final TextView tvviptypenum;

  @NonNull
  public final TextView tvxieyi;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the concrete
   * subclass passes 0.
   */
  protected ActivityVipBuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llbottom, RoundedImageView rivhead, RecyclerView rvdown,
      RecyclerView rvup, SuperTextView stvChangePicture, SuperTextView stvbuyvip, TextView tvTitle,
      TextView tvnickname, TextView tvvipdtime, TextView tvviptypenum, TextView tvxieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llbottom = llbottom;
    this.rivhead = rivhead;
    this.rvdown = rvdown;
    this.rvup = rvup;
    this.stvChangePicture = stvChangePicture;
    this.stvbuyvip = stvbuyvip;
    this.tvTitle = tvTitle;
    this.tvnickname = tvnickname;
    this.tvvipdtime = tvvipdtime;
    this.tvviptypenum = tvviptypenum;
    this.tvxieyi = tvxieyi;
  }

  @NonNull
  public static ActivityVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below, which inflates with a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource ID to the library, with root and attachToRoot forwarded
    // unchanged.
    return ViewDataBinding.<ActivityVipBuyLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_buy_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBuyLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_buy_layout, null, false, component);
  }

  public static ActivityVipBuyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBuyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the layout ID. The cast requires the view
    // to have been inflated from activity_vip_buy_layout, otherwise it throws ClassCastException.
    return (ActivityVipBuyLayoutBinding)bind(component, view, R.layout.activity_vip_buy_layout);
  }
}
