/*
 * Exposes five views of pop_cash_out_layout as public final fields: two ImageViews, a LinearLayout
 * and two SuperTextViews from the com.coorchice library. The subclass casts each mapped view and
 * passes it to the protected constructor, so each field is set once and never changes afterwards.
 * The static inflate and bind methods resolve the layout by R.layout.pop_cash_out_layout. They use
 * DataBindingUtil's default component unless a deprecated overload supplies one.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for pop_cash_out_layout; the Impl fills the fields from the mapped views. */
public abstract class PopCashOutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final ImageView ivewm;

  @NonNull
  public final LinearLayout llewm;

  @NonNull
  public final SuperTextView stvcopylink;

  @NonNull
  public final SuperTextView stvsavepic;

  /**
   * Parameters follow the fields' alphabetical order, not the slot order in the subclass's id
   * table; for example, ivewm comes second here though it sits in slot 3 there.
   */
  protected PopCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivclose, ImageView ivewm, LinearLayout llewm, SuperTextView stvcopylink, SuperTextView stvsavepic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivclose = ivclose;
    this.ivewm = ivewm;
    this.llewm = llewm;
    this.stvcopylink = stvcopylink;
    this.stvsavepic = stvsavepic;
  }

  @NonNull
  public static PopCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<PopCashOutLayoutBinding>inflateInternal(inflater, R.layout.pop_cash_out_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static PopCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // No parent is given, so the returned root is not attached to any container and the caller
    // must add it.
    return ViewDataBinding.<PopCashOutLayoutBinding>inflateInternal(inflater, R.layout.pop_cash_out_layout, null, false, _bindingComponent);
  }

  public static PopCashOutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCashOutLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (PopCashOutLayoutBinding)bind(_bindingComponent, view, R.layout.pop_cash_out_layout);
  }
}
