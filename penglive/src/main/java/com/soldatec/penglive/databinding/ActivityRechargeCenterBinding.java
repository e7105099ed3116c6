/*
 * Binds the activity_recharge_center layout to typed fields: a RecyclerView, two TextViews and a
 * WebView under a LinearLayout root. Both inflate overloads end in bind. bind finds every view by
 * ID before the private constructor runs, so a returned instance holds no null view.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityRechargeCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final TextView rechargeTvMyGold;

  @NonNull
  public final TextView rechargeTvSure;

  @NonNull
  public final WebView rechargeWeb;

  private ActivityRechargeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rechargeRv, @NonNull TextView rechargeTvMyGold,
      @NonNull TextView rechargeTvSure, @NonNull WebView rechargeWeb) {
    this.rootView = rootView;
    this.rechargeRv = rechargeRv;
    this.rechargeTvMyGold = rechargeTvMyGold;
    this.rechargeTvSure = rechargeTvSure;
    this.rechargeWeb = rechargeWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens by hand below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last ID tried. If recharge_tv_sure is absent, the first two lookups pass,
    // recharge_web is never searched, and the message names recharge_tv_sure.
    missingId: {
      id = R.id.recharge_rv;
      RecyclerView rechargeRv = rootView.findViewById(id);
      if (rechargeRv == null) {
        break missingId;
      }

      id = R.id.recharge_tv_my_gold;
      TextView rechargeTvMyGold = rootView.findViewById(id);
      if (rechargeTvMyGold == null) {
        break missingId;
      }

      id = R.id.recharge_tv_sure;
      TextView rechargeTvSure = rootView.findViewById(id);
      if (rechargeTvSure == null) {
        break missingId;
      }

      id = R.id.recharge_web;
      WebView rechargeWeb = rootView.findViewById(id);
      if (rechargeWeb == null) {
        break missingId;
      }

      return new ActivityRechargeCenterBinding((LinearLayout) rootView, rechargeRv,
          rechargeTvMyGold, rechargeTvSure, rechargeWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
