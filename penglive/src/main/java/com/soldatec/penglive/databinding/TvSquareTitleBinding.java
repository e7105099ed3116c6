/*
 * Wraps the tv_square_title layout, whose only view is its root TextView, so the binding exposes
 * that TextView twice: through getRoot and as tvSquareTab.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class TvSquareTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView tvSquareTab;

  private TvSquareTitleBinding(@NonNull TextView rootView, @NonNull TextView tvSquareTab) {
    this.rootView = rootView;
    this.tvSquareTab = tvSquareTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSquareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSquareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_square_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child ids to look up, bind has no missing-view case. It checks only that rootView is
   * non-null and then casts it, which throws ClassCastException if the root is not a TextView.
   */
  @NonNull
  public static TvSquareTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSquareTab = (TextView) rootView;

    return new TvSquareTitleBinding((TextView) rootView, tvSquareTab);
  }
}
