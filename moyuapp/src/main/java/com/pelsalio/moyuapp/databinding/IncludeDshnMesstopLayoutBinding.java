/*
 * Holds references for include_dshn_messtop_layout, whose RelativeLayout root is also exposed as
 * rlOneAccost. bind finds the MarqueeView and the SuperTextView by id, reuses the root itself for
 * rlOneAccost, and throws a NullPointerException naming the first id it cannot find. inflate
 * reaches bind the same way as in the other view bindings.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.gongwen.marqueen.MarqueeView;
import com.pelsalio.moyuapp.R;

public final class IncludeDshnMesstopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MarqueeView marqueeView4;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout rlOneAccost;

  @NonNull
  public final SuperTextView tvAccost;

  private IncludeDshnMesstopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MarqueeView marqueeView4, @NonNull RelativeLayout rlOneAccost,
      @NonNull SuperTextView tvAccost) {
    this.rootView = rootView;
    this.marqueeView4 = marqueeView4;
    this.rlOneAccost = rlOneAccost;
    this.tvAccost = tvAccost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDshnMesstopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDshnMesstopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to addView below.
    View root = inflater.inflate(R.layout.include_dshn_messtop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDshnMesstopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.marqueeView4;
      MarqueeView marqueeView4 = rootView.findViewById(id);
      if (marqueeView4 == null) {
        break missingId;
      }

      // Not found by id, so it can never trigger the missing-view error; if the root is not a
      // RelativeLayout, this cast throws ClassCastException instead.
      RelativeLayout rlOneAccost = (RelativeLayout) rootView;

      id = R.id.tv_accost;
      SuperTextView tvAccost = rootView.findViewById(id);
      if (tvAccost == null) {
        break missingId;
      }

      return new IncludeDshnMesstopLayoutBinding((RelativeLayout) rootView, marqueeView4,
          rlOneAccost, tvAccost);
    }
    // If only tv_accost is missing, id holds R.id.tv_accost here, because marqueeView4 was found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
