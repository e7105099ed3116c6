/*
 * Declares typed fields for the five views of the item_cash_out_list_layout layout (two
 * ImageViews, a LinearLayout and two TextViews), plus static factories that ask the data binding
 * runtime for a binding of this type. Every inflate path reaches inflateInternal with this layout
 * id, and every bind path reaches ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The concrete subclass fills the fields through
 * the protected constructor.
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

import com.pelsalio.moyuapp.R;

public abstract class ItemCashOutListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivdelete;

  @NonNull
  public final ImageView ivselect;

  @NonNull
  public final LinearLayout llItemOrderRview;

  @NonNull
  public final TextView tvcradname;

  @NonNull
  public final TextView tvrname;

  /**
   * The view arguments follow the field order and are stored as given. _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  protected ItemCashOutListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivdelete, ImageView ivselect, LinearLayout llItemOrderRview, TextView tvcradname,
      TextView tvrname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivdelete = ivdelete;
    this.ivselect = ivselect;
    this.llItemOrderRview = llItemOrderRview;
    this.tvcradname = tvcradname;
    this.tvrname = tvrname;
  }

  @NonNull
  public static ItemCashOutListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCashOutListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCashOutListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCashOutListLayoutBinding>inflateInternal(inflater, R.layout.item_cash_out_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCashOutListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-argument inflate ends here, with no parent and no attachment.
    return ViewDataBinding.<ItemCashOutListLayoutBinding>inflateInternal(inflater, R.layout.item_cash_out_list_layout, null, false, component);
  }

  public static ItemCashOutListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCashOutListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (ItemCashOutListLayoutBinding)bind(component, view, R.layout.item_cash_out_list_layout);
  }
}
