/*
 * Declares the typed view fields and factory methods for the cash-account form layout; the
 * concrete subclass fills them in. Every factory resolves to one of two ViewDataBinding helpers.
 * The bind overloads use bind, which attaches to a view tree that is already inflated. The inflate
 * overloads use inflateInternal, which builds the tree from the layout resource. The overloads
 * without a component argument pass DataBindingUtil's default component, so they behave like the
 * deprecated forms with that value.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public abstract class ActivityAddCashAccLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etaccountnum;

  @NonNull
  public final EditText etidcard;

  @NonNull
  public final EditText etname;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final SuperTextView stvbankcard;

  @NonNull
  public final SuperTextView stvsaveaccount;

  @NonNull
  public final SuperTextView stvzfbao;

  @NonNull
  public final TextView tvtitle;

  /**
   * The fields are final, so they are set once here, in the order the subclass passes them.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityAddCashAccLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etaccountnum, EditText etidcard, EditText etname, ImageView ivback,
      SuperTextView stvbankcard, SuperTextView stvsaveaccount, SuperTextView stvzfbao,
      TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etaccountnum = etaccountnum;
    this.etidcard = etidcard;
    this.etname = etname;
    this.ivback = ivback;
    this.stvbankcard = stvbankcard;
    this.stvsaveaccount = stvsaveaccount;
    this.stvzfbao = stvzfbao;
    this.tvtitle = tvtitle;
  }

  /**
   * Attaches to an existing view tree. It fails if the view was not inflated from
   * activity_add_cash_acc_layout.
   */
  public static ActivityAddCashAccLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCashAccLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCashAccLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type. A view from another layout
    // yields a different binding or none.
    return (ActivityAddCashAccLayoutBinding)bind(component, view, R.layout.activity_add_cash_acc_layout);
  }

  @Deprecated
  @NonNull
  public static ActivityAddCashAccLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachment is left to inflateInternal, which passes root
    // and attachToRoot through.
    return (ActivityAddCashAccLayoutBinding)inflateInternal(inflater, R.layout.activity_add_cash_acc_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCashAccLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCashAccLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is created detached. The caller must add getRoot() to a
    // parent itself.
    return (ActivityAddCashAccLayoutBinding)inflateInternal(inflater, R.layout.activity_add_cash_acc_layout, null, false, component);
  }
}
