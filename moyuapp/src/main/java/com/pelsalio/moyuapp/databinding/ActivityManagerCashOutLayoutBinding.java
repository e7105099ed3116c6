/*
 * Declares the three views of activity_manager_cash_out_layout, an ImageView, a RecyclerView and a
 * SuperTextView, and the static factories for a binding of that layout. inflate loads the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. The
 * protected constructor receives the views from a subclass and stores them in the public final
 * fields.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for activity_manager_cash_out_layout; the Impl fills the fields from the mapped views. */
public abstract class ActivityManagerCashOutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivback;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final SuperTextView stvaddaccount;

  /**
   * The three parameters differ in type, so a wrong argument order fails to compile instead of
   * binding the wrong view.
   */
  protected ActivityManagerCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivback, RecyclerView rvlist, SuperTextView stvaddaccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivback = ivback;
    this.rvlist = rvlist;
    this.stvaddaccount = stvaddaccount;
  }

  @NonNull
  public static ActivityManagerCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only lends layout parameters, and the caller attaches the
    // view.
    return ViewDataBinding.<ActivityManagerCashOutLayoutBinding>inflateInternal(inflater, R.layout.activity_manager_cash_out_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityManagerCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityManagerCashOutLayoutBinding>inflateInternal(inflater, R.layout.activity_manager_cash_out_layout, null, false, _bindingComponent);
  }

  public static ActivityManagerCashOutLayoutBinding bind(@NonNull View view) {
    // For an existing view tree of this layout. Unlike inflate, the result is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerCashOutLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when the view is the root of activity_manager_cash_out_layout.
    return (ActivityManagerCashOutLayoutBinding)bind(_bindingComponent, view, R.layout.activity_manager_cash_out_layout);
  }
}
