/*
 * Gives typed access to five views of include_woman_not_yh_layout: a LinearLayout, a SuperTextView
 * and three TextViews. It creates instances by inflating that layout or by binding a root that
 * already exists. FragmentHomeYhwmanVideoLayoutBinding holds this type as its include binding. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for include_woman_not_yh_layout; the Impl fills the fields from the mapped views. */
public abstract class IncludeWomanNotYhLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout includewomannotyhlayout;

  /**
   * This field is typed as SuperTextView from the com.coorchice library rather than a plain
   * TextView.
   */
  @NonNull
  public final SuperTextView stvplayyh;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvsubtitle;

  @NonNull
  public final TextView tvtitle;

  /**
   * Stores the views a subclass has resolved. _localFieldCount sizes ViewDataBinding's storage for
   * observed fields.
   */
  protected IncludeWomanNotYhLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout includewomannotyhlayout, SuperTextView stvplayyh, TextView tvcontent, TextView tvsubtitle, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includewomannotyhlayout = includewomannotyhlayout;
    this.stvplayyh = stvplayyh;
    this.tvcontent = tvcontent;
    this.tvsubtitle = tvsubtitle;
    this.tvtitle = tvtitle;
  }

  /**
   * attachToRoot true adds the views to root. False uses root only for layout parameters, and root
   * may be null.
   */
  @NonNull
  public static IncludeWomanNotYhLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeWomanNotYhLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeWomanNotYhLayoutBinding>inflateInternal(inflater, R.layout.include_woman_not_yh_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static IncludeWomanNotYhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeWomanNotYhLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeWomanNotYhLayoutBinding>inflateInternal(inflater, R.layout.include_woman_not_yh_layout, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of include_woman_not_yh_layout, because the overload below casts the
   * result to this type.
   */
  public static IncludeWomanNotYhLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeWomanNotYhLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (IncludeWomanNotYhLayoutBinding)bind(_bindingComponent, view, R.layout.include_woman_not_yh_layout);
  }
}
