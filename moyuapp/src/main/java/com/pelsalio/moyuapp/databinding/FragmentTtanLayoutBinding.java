/*
 * Declares the data-binding wrapper for fragment_ttan_layout, exposing its StackCardsView, two
 * LinearLayouts, two ImageViews and a TextView as final fields that the protected constructor sets
 * once. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those
 * versions hand this layout's ID to the ViewDataBinding base class and cast what it returns. The
 * class is abstract, so every instance is a subclass created for this layout.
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

import com.beyondsw.lib.widget.StackCardsView;
import com.pelsalio.moyuapp.R;

public abstract class FragmentTtanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StackCardsView cards;

  @NonNull
  public final LinearLayout flttanrview;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView ivgift;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected FragmentTtanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StackCardsView cards, LinearLayout flttanrview, ImageView imgNoData, ImageView ivgift,
      LinearLayout llempty, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cards = cards;
    this.flttanrview = flttanrview;
    this.imgNoData = imgNoData;
    this.ivgift = ivgift;
    this.llempty = llempty;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentTtanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTtanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTtanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate paths and bind use the same layout ID, so they all resolve to the same
    // binding type.
    return ViewDataBinding.<FragmentTtanLayoutBinding>inflateInternal(inflater, R.layout.fragment_ttan_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTtanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTtanLayoutBinding>inflateInternal(inflater, R.layout.fragment_ttan_layout, null, false, component);
  }

  public static FragmentTtanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTtanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast assumes the view was inflated
    // from fragment_ttan_layout.
    return (FragmentTtanLayoutBinding)bind(component, view, R.layout.fragment_ttan_layout);
  }
}
