/*
 * Holds the views of the dlg_pay_state layout: its root LinearLayout and three children. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each required id
 * in turn and builds the binding only when all of them are found, so no half-filled instance can
 * exist.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * Views of the dlg_pay_state layout; every field is non-null once bind returns.
 */
public final class DlgPayStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rechargeLyDlgWx;

  @NonNull
  public final LinearLayout rechargeLyDlgZfb;

  @NonNull
  public final TextView rechargeTvDlgMoney;

  private DlgPayStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rechargeLyDlgWx,
      @NonNull LinearLayout rechargeLyDlgZfb, @NonNull TextView rechargeTvDlgMoney) {
    this.rootView = rootView;
    this.rechargeLyDlgWx = rechargeLyDlgWx;
    this.rechargeLyDlgZfb = rechargeLyDlgZfb;
    this.rechargeTvDlgMoney = rechargeTvDlgMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPayStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against. This
    // overload matches the static inflate(LayoutInflater) that BaseActivity invokes by reflection.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards still lets parent supply the
    // layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_pay_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPayStateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves the first missing id. For example,
    // if recharge_ly_dlg_zfb is absent, the thrown message ends in its full resource name, of the
    // form package:id/recharge_ly_dlg_zfb.
    missingId: {
      id = R.id.recharge_ly_dlg_wx;
      LinearLayout rechargeLyDlgWx = rootView.findViewById(id);
      if (rechargeLyDlgWx == null) {
        break missingId;
      }

      id = R.id.recharge_ly_dlg_zfb;
      LinearLayout rechargeLyDlgZfb = rootView.findViewById(id);
      if (rechargeLyDlgZfb == null) {
        break missingId;
      }

      id = R.id.recharge_tv_dlg_money;
      TextView rechargeTvDlgMoney = rootView.findViewById(id);
      if (rechargeTvDlgMoney == null) {
        break missingId;
      }

      return new DlgPayStateBinding((LinearLayout) rootView, rechargeLyDlgWx, rechargeLyDlgZfb,
          rechargeTvDlgMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
