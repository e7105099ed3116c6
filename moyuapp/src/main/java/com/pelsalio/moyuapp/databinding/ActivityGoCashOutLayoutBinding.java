/*
 * Declares the thirteen view fields of activity_go_cash_out_layout, among them a CheckBox, an
 * EditText, two RecyclerViews and a SuperTextView, plus the static factories for a binding.
 * inflate loads the layout through ViewDataBinding.inflateInternal, and bind wraps a view tree
 * that already exists. A subclass constructor hands the mapped views to the protected constructor,
 * and callers then reach them through the public final fields.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for activity_go_cash_out_layout; the Impl fills the fields from the mapped views. */
public abstract class ActivityGoCashOutLayoutBinding extends ViewDataBinding {
  /**
   * Mapped from the id cb_check, which is the only id in this layout whose spelling differs from
   * its field name.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etinputprice;

  @NonNull
  public final ImageView ivback;

  /**
   * A LinearLayout in the tree, apart from the root LinearLayout that the subclass keeps to
   * itself.
   */
  @NonNull
  public final LinearLayout llchangeaccount;

  /**
   * rvctype and rvxieyi are both RecyclerViews, so swapping their arguments would compile and bind
   * the wrong lists.
   */
  @NonNull
  public final RecyclerView rvctype;

  @NonNull
  public final RecyclerView rvxieyi;

  @NonNull
  public final SuperTextView stvrequest;

  @NonNull
  public final TextView tvbankcardnum;

  @NonNull
  public final TextView tvbankname;

  @NonNull
  public final TextView tvdetititle;

  @NonNull
  public final TextView tvhavemoney;

  @NonNull
  public final TextView tvoutips;

  @NonNull
  public final TextView tvtxall;

  /**
   * Parameters follow field-name order. Seven are TextView or RecyclerView in runs of the same
   * type, so only the argument order in the subclass keeps each field on its own view.
   */
  protected ActivityGoCashOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, EditText etinputprice, ImageView ivback, LinearLayout llchangeaccount, RecyclerView rvctype, RecyclerView rvxieyi, SuperTextView stvrequest, TextView tvbankcardnum, TextView tvbankname, TextView tvdetititle, TextView tvhavemoney, TextView tvoutips, TextView tvtxall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.etinputprice = etinputprice;
    this.ivback = ivback;
    this.llchangeaccount = llchangeaccount;
    this.rvctype = rvctype;
    this.rvxieyi = rvxieyi;
    this.stvrequest = stvrequest;
    this.tvbankcardnum = tvbankcardnum;
    this.tvbankname = tvbankname;
    this.tvdetititle = tvdetititle;
    this.tvhavemoney = tvhavemoney;
    this.tvoutips = tvoutips;
    this.tvtxall = tvtxall;
  }

  @NonNull
  public static ActivityGoCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, the caller must add the returned root view to root itself.
    return ViewDataBinding.<ActivityGoCashOutLayoutBinding>inflateInternal(inflater, R.layout.activity_go_cash_out_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityGoCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoCashOutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityGoCashOutLayoutBinding>inflateInternal(inflater, R.layout.activity_go_cash_out_layout, null, false, _bindingComponent);
  }

  /**
   * For a view already inflated from this layout, and the result may be null where inflate's is
   * not.
   */
  public static ActivityGoCashOutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoCashOutLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only for a root of activity_go_cash_out_layout.
    return (ActivityGoCashOutLayoutBinding)bind(_bindingComponent, view, R.layout.activity_go_cash_out_layout);
  }
}
