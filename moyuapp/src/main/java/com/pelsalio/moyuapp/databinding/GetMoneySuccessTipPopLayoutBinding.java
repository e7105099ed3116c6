/*
 * Declares the data-binding wrapper for get_money_success_tip_pop_layout, exposing a close
 * ImageView and three TextViews as final fields. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking inflate or bind. Those
 * call into ViewDataBinding with this layout's ID and cast the result back to this abstract type.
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

import com.pelsalio.moyuapp.R;

public abstract class GetMoneySuccessTipPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView tvtoidentity;

  /**
   * The view arguments are stored unchanged; the subclass constructor decides which inflated views
   * they are.
   */
  protected GetMoneySuccessTipPopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivclose, TextView tvcontent, TextView tvtitle,
      TextView tvtoidentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.tvcontent = tvcontent;
    this.tvtitle = tvtitle;
    this.tvtoidentity = tvtoidentity;
  }

  @NonNull
  public static GetMoneySuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GetMoneySuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetMoneySuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for attachment only when attachToRoot is true, while the other component-taking
    // inflate overload always passes null and false.
    return ViewDataBinding.<GetMoneySuccessTipPopLayoutBinding>inflateInternal(inflater, R.layout.get_money_success_tip_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GetMoneySuccessTipPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GetMoneySuccessTipPopLayoutBinding>inflateInternal(inflater, R.layout.get_money_success_tip_pop_layout, null, false, component);
  }

  public static GetMoneySuccessTipPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetMoneySuccessTipPopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from get_money_success_tip_pop_layout.
    return (GetMoneySuccessTipPopLayoutBinding)bind(component, view, R.layout.get_money_success_tip_pop_layout);
  }
}
