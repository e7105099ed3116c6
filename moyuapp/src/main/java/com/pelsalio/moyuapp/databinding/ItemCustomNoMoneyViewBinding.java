/*
 * Binds the item_custom_no_money_view layout, whose root is a FrameLayout, to two LinearLayouts,
 * two SuperTextViews and a tip TextView. inflate inflates the layout and passes the root to bind.
 * bind looks up the five children by ID in order and either builds the binding or throws naming
 * the first missing ID.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public final class ItemCustomNoMoneyViewBinding implements ViewBinding {
  /**
   * This is the layout's FrameLayout root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llbrview;

  @NonNull
  public final SuperTextView stvleft;

  @NonNull
  public final SuperTextView stvright;

  @NonNull
  public final TextView tvTip;

  private ItemCustomNoMoneyViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llbrview, @NonNull SuperTextView stvleft, @NonNull SuperTextView stvright,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llbrview = llbrview;
    this.stvleft = stvleft;
    this.stvright = stvright;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomNoMoneyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomNoMoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned. Attaching happens separately below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_no_money_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomNoMoneyViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and jumps to the throw. id then still holds that
    // lookup's ID; for example, it is R.id.stvright if that view is absent.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llbrview;
      LinearLayout llbrview = (LinearLayout) rootView.findViewById(id);
      if (llbrview == null) {
        break missingId;
      }

      id = R.id.stvleft;
      SuperTextView stvleft = (SuperTextView) rootView.findViewById(id);
      if (stvleft == null) {
        break missingId;
      }

      id = R.id.stvright;
      SuperTextView stvright = (SuperTextView) rootView.findViewById(id);
      if (stvright == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemCustomNoMoneyViewBinding((FrameLayout) rootView, llMain, llbrview, stvleft,
          stvright, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child throws, so the constructor never receives a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
