/*
 * Wraps the item_dynamic_new_details_head layout, which exposes no child views, so the binding
 * keeps only a root view.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemDynamicNewDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDynamicNewDetailsHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNewDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the content to parent, so parent, not the inflated layout,
    // becomes the binding's root; that is why parent is required.
    inflater.inflate(R.layout.item_dynamic_new_details_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDynamicNewDetailsHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicNewDetailsHeadBinding(rootView);
  }
}
