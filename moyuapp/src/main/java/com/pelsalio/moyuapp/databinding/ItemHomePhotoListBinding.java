/*
 * Declares the data-binding holder for item_home_photo_list and exposes its RoundedImageView as
 * img. Every inflate and bind overload passes this layout id to ViewDataBinding's inflateInternal
 * or bind. The overloads without a component supply DataBindingUtil's default component. The
 * concrete subclass ItemHomePhotoListBindingImpl resolves the image view and passes it up through
 * the protected constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public abstract class ItemHomePhotoListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView img;

  /**
   * _localFieldCount tells the base class how many observable local fields it tracks; the subclass
   * passes 0.
   */
  protected ItemHomePhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePhotoListBinding>inflateInternal(inflater, R.layout.item_home_photo_list, root, attachToRoot, component);
  }

  /**
   * Unlike the three-argument inflate, this overload never has a parent, so the root is inflated
   * detached and the layout params on the XML root are not applied.
   */
  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePhotoListBinding>inflateInternal(inflater, R.layout.item_home_photo_list, null, false, component);
  }

  public static ItemHomePhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePhotoListBinding)bind(component, view, R.layout.item_home_photo_list);
  }
}
