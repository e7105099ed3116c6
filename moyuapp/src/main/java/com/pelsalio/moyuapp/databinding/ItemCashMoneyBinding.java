/*
 * Binds the item_cash_money layout, a FrameLayout root holding a SuperTextView and two TextViews,
 * and exposes them as final fields. Both inflate overloads funnel into bind. bind returns only
 * after every required child is found, and otherwise throws naming the absent id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public final class ItemCashMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final SuperTextView stvnewtag;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  private ItemCashMoneyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llMain,
      @NonNull SuperTextView stvnewtag, @NonNull TextView tvCoin, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.stvnewtag = stvnewtag;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMain is the root itself, so it needs no lookup and can never be the missing view. A root
      // that is not a FrameLayout throws ClassCastException before any search.
      FrameLayout llMain = (FrameLayout) rootView;

      // Setting id before each search lets the code after the labelled block report the first view
      // not found. For example, if stvnewtag is present and tv_coin is absent, tv_money is not
      // searched and tv_coin is named.
      id = R.id.stvnewtag;
      SuperTextView stvnewtag = rootView.findViewById(id);
      if (stvnewtag == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemCashMoneyBinding((FrameLayout) rootView, llMain, stvnewtag, tvCoin, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
