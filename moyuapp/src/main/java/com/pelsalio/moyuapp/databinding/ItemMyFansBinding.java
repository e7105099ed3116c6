/*
 * Gives typed access to the four id'd views of item_my_fans, a rounded head image and three text
 * views, and creates bindings by inflating that layout or by binding a view already inflated from
 * it. Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.item_my_fans to the ViewDataBinding helpers. The subclass
 * supplies the views through the protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

/** Data-binding base for item_my_fans; the Impl fills the fields from the mapped views. */
public abstract class ItemMyFansBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView civHead;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * The subclass passes each view already cast from its mapped slot, and the final fields keep
   * those views for the binding's life.
   */
  protected ItemMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView civHead, TextView tvAttention, TextView tvName, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(inflater, R.layout.item_my_fans, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(inflater, R.layout.item_my_fans, null, false, _bindingComponent);
  }

  public static ItemMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFansBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The binding found for this view and layout id is cast to this type.
    return (ItemMyFansBinding)bind(_bindingComponent, view, R.layout.item_my_fans);
  }
}
