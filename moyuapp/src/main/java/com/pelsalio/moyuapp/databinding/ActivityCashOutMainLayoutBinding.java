/*
 * Declares the fifteen view fields of activity_cash_out_main_layout and the static entry points
 * that produce a binding for it. The inflate overloads load the layout through
 * ViewDataBinding.inflateInternal. bind wraps a view tree that is already inflated. A subclass
 * constructor passes the mapped views to the protected constructor here, and callers then reach
 * each view through its public final field.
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
import androidx.recyclerview.widget.RecyclerView;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for activity_cash_out_main_layout; the Impl fills the fields from the mapped views. */
public abstract class ActivityCashOutMainLayoutBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and holds the view carrying the id of the same
   * name in the layout.
   */
  @NonNull
  public final ImageView ivback;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final SuperTextView stvaccount;

  @NonNull
  public final SuperTextView stvcashout;

  @NonNull
  public final SuperTextView stvshare;

  @NonNull
  public final TextView tvallmoney;

  @NonNull
  public final TextView tvcanoutmoney;

  @NonNull
  public final TextView tvcashoutsystips;

  @NonNull
  public final TextView tvcynum;

  @NonNull
  public final TextView tvcytitle;

  @NonNull
  public final TextView tvfreezemoney;

  @NonNull
  public final TextView tvsydate;

  @NonNull
  public final TextView tvsysday;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final TextView tvyqttitle;

  /**
   * Parameters come in field-name order, not layout order. A subclass must put each mapped view in
   * its matching position, because two neighbouring TextView parameters can be swapped without any
   * compile error.
   */
  protected ActivityCashOutMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivback, RecyclerView rvlist, SuperTextView stvaccount, SuperTextView stvcashout, SuperTextView stvshare, TextView tvallmoney, TextView tvcanoutmoney, TextView tvcashoutsystips, TextView tvcynum, TextView tvcytitle, TextView tvfreezemoney, TextView tvsydate, TextView tvsysday, TextView tvtitle, TextView tvyqttitle) {
    // _localFieldCount is the number of observable slots the base will track for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivback = ivback;
    this.rvlist = rvlist;
    this.stvaccount = stvaccount;
    this.stvcashout = stvcashout;
    this.stvshare = stvshare;
    this.tvallmoney = tvallmoney;
    this.tvcanoutmoney = tvcanoutmoney;
    this.tvcashoutsystips = tvcashoutsystips;
    this.tvcynum = tvcynum;
    this.tvcytitle = tvcytitle;
    this.tvfreezemoney = tvfreezemoney;
    this.tvsydate = tvsydate;
    this.tvsysday = tvsysday;
    this.tvtitle = tvtitle;
    this.tvyqttitle = tvyqttitle;
  }

  @NonNull
  public static ActivityCashOutMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashOutMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.<ActivityCashOutMainLayoutBinding>inflateInternal(inflater, R.layout.activity_cash_out_main_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityCashOutMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashOutMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // No parent is given, so the layout_ attributes on the root element are ignored until the view
    // is added to a container.
    return ViewDataBinding.<ActivityCashOutMainLayoutBinding>inflateInternal(inflater, R.layout.activity_cash_out_main_layout, null, false, _bindingComponent);
  }

  public static ActivityCashOutMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashOutMainLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from activity_cash_out_main_layout.
    return (ActivityCashOutMainLayoutBinding)bind(_bindingComponent, view, R.layout.activity_cash_out_main_layout);
  }
}
