/*
 * Holds the views of the dlg_pk_state layout: a root LinearLayout, two RelativeLayouts, four
 * ImageViews and two TextViews. Callers get a binding from one of the two inflate overloads, which
 * inflate the layout and delegate to bind, or call bind directly on an already inflated root. bind
 * resolves the eight child ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Once construction succeeds, every field refers to a view in that one
 * hierarchy.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * Views of the dlg_pk_state layout; every field is non-null once bind returns.
 */
public final class DlgPkStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout liveAnchorRyDance;

  @NonNull
  public final RelativeLayout liveAnchorRyState;

  @NonNull
  public final ImageView liveIvAnchorPkState;

  @NonNull
  public final ImageView liveIvAnchorWinner;

  @NonNull
  public final ImageView liveJoinDanceLeftHead;

  @NonNull
  public final ImageView liveJoinDanceRightHead;

  @NonNull
  public final TextView liveTvPkDance;

  @NonNull
  public final TextView liveTvPkState;

  private DlgPkStateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout liveAnchorRyDance, @NonNull RelativeLayout liveAnchorRyState,
      @NonNull ImageView liveIvAnchorPkState, @NonNull ImageView liveIvAnchorWinner,
      @NonNull ImageView liveJoinDanceLeftHead, @NonNull ImageView liveJoinDanceRightHead,
      @NonNull TextView liveTvPkDance, @NonNull TextView liveTvPkState) {
    this.rootView = rootView;
    this.liveAnchorRyDance = liveAnchorRyDance;
    this.liveAnchorRyState = liveAnchorRyState;
    this.liveIvAnchorPkState = liveIvAnchorPkState;
    this.liveIvAnchorWinner = liveIvAnchorWinner;
    this.liveJoinDanceLeftHead = liveJoinDanceLeftHead;
    this.liveJoinDanceRightHead = liveJoinDanceRightHead;
    this.liveTvPkDance = liveTvPkDance;
    this.liveTvPkState = liveTvPkState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root's layout_ attributes are not applied. This
    // single-argument form is the shape BaseActivity looks up by reflection.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. When attachToParent is true the root is
    // added by hand, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dlg_pk_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPkStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from live_anchor_ry_dance down to live_tv_pk_state, and id is overwritten before
    // each one. If, say, live_iv_anchor_winner and live_tv_pk_dance are both absent, the break
    // happens at live_iv_anchor_winner and only that id is reported.
    missingId: {
      id = R.id.live_anchor_ry_dance;
      RelativeLayout liveAnchorRyDance = rootView.findViewById(id);
      if (liveAnchorRyDance == null) {
        break missingId;
      }

      id = R.id.live_anchor_ry_state;
      RelativeLayout liveAnchorRyState = rootView.findViewById(id);
      if (liveAnchorRyState == null) {
        break missingId;
      }

      id = R.id.live_iv_anchor_pk_state;
      ImageView liveIvAnchorPkState = rootView.findViewById(id);
      if (liveIvAnchorPkState == null) {
        break missingId;
      }

      id = R.id.live_iv_anchor_winner;
      ImageView liveIvAnchorWinner = rootView.findViewById(id);
      if (liveIvAnchorWinner == null) {
        break missingId;
      }

      id = R.id.live_join_dance_left_head;
      ImageView liveJoinDanceLeftHead = rootView.findViewById(id);
      if (liveJoinDanceLeftHead == null) {
        break missingId;
      }

      id = R.id.live_join_dance_right_head;
      ImageView liveJoinDanceRightHead = rootView.findViewById(id);
      if (liveJoinDanceRightHead == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_dance;
      TextView liveTvPkDance = rootView.findViewById(id);
      if (liveTvPkDance == null) {
        break missingId;
      }

      id = R.id.live_tv_pk_state;
      TextView liveTvPkState = rootView.findViewById(id);
      if (liveTvPkState == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException instead of the missing-id error.
      return new DlgPkStateBinding((LinearLayout) rootView, liveAnchorRyDance, liveAnchorRyState,
          liveIvAnchorPkState, liveIvAnchorWinner, liveJoinDanceLeftHead, liveJoinDanceRightHead,
          liveTvPkDance, liveTvPkState);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
