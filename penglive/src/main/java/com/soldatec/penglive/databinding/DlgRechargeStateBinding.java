/*
 * Holds the views of the dlg_recharge_state layout: a root LinearLayout with an ImageView and two
 * TextViews. inflate produces the root and bind checks each id, constructing the binding only when
 * all three views exist and otherwise throwing a NullPointerException that names the missing id.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * Views of the dlg_recharge_state layout; every field is non-null once bind returns.
 */
public final class DlgRechargeStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payIvState;

  @NonNull
  public final TextView payTvState;

  @NonNull
  public final TextView payTvSure;

  private DlgRechargeStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView payIvState,
      @NonNull TextView payTvState, @NonNull TextView payTvSure) {
    this.rootView = rootView;
    this.payIvState = payIvState;
    this.payTvState = payTvState;
    this.payTvSure = payTvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRechargeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored, and returns a
    // detached hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRechargeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_recharge_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRechargeStateBinding bind(@NonNull View rootView) {
    int id;
    // A break exits the labelled block with id still set to the failed lookup. For example, if
    // pay_tv_sure is absent, pay_iv_state and pay_tv_state are found first and pay_tv_sure is the
    // id reported.
    missingId: {
      id = R.id.pay_iv_state;
      ImageView payIvState = rootView.findViewById(id);
      if (payIvState == null) {
        break missingId;
      }

      id = R.id.pay_tv_state;
      TextView payTvState = rootView.findViewById(id);
      if (payTvState == null) {
        break missingId;
      }

      id = R.id.pay_tv_sure;
      TextView payTvSure = rootView.findViewById(id);
      if (payTvSure == null) {
        break missingId;
      }

      return new DlgRechargeStateBinding((LinearLayout) rootView, payIvState, payTvState,
          payTvSure);
    }
    // Builds the error text from the resource name, so the exception names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
