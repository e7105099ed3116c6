/*
 * Holds typed references to the views of the tool_join_anchor layout, so callers can reach each
 * one without repeated lookups. A caller gets an instance either from inflate, which builds the
 * layout and hands its root to bind, or by calling bind directly on a view tree that already
 * exists. bind looks up each required id in a fixed order. It stops at the first id it cannot find
 * and names it in a NullPointerException. It calls the private constructor only when every id is
 * found, so every public field is non-null once an instance exists.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ToolJoinAnchorBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot exposes it, and liveJoinRyParent refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liveAnchorLyPk;

  @NonNull
  public final AppCompatSeekBar liveAnchorSeekPk;

  @NonNull
  public final TextView liveAnchorTvPkFriend;

  @NonNull
  public final TextView liveAnchorTvPkMe;

  @NonNull
  public final ImageView liveIvAnchorPkLeft;

  @NonNull
  public final ImageView liveIvAnchorPkRight;

  @NonNull
  public final ImageView liveIvLeft;

  @NonNull
  public final ImageView liveIvRight;

  @NonNull
  public final ImageView liveJoinIvAnchorHead;

  @NonNull
  public final ImageView liveJoinIvClose;

  @NonNull
  public final ImageView liveJoinIvCloseTime;

  @NonNull
  public final LinearLayout liveJoinLyAnchorHead;

  /**
   * Declared as a plain View, so bind accepts any view class for this id, and callers must cast it
   * to reach type-specific methods.
   */
  @NonNull
  public final View liveJoinLyBottom;

  @NonNull
  public final LinearLayout liveJoinLyTop;

  @NonNull
  public final RelativeLayout liveJoinRyLeft;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout liveJoinRyParent;

  @NonNull
  public final RelativeLayout liveJoinRyRight;

  @NonNull
  public final TextView liveJoinTvAnchorName;

  @NonNull
  public final TextView liveJoinTvTime;

  @NonNull
  public final RelativeLayout livePkRyHead;

  @NonNull
  public final RelativeLayout liveRyLeft;

  @NonNull
  public final RelativeLayout liveRyRight;

  @NonNull
  public final TextView liveTvLeftBg;

  @NonNull
  public final TextView liveTvRightBg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without checking them.
   */
  private ToolJoinAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liveAnchorLyPk, @NonNull AppCompatSeekBar liveAnchorSeekPk,
      @NonNull TextView liveAnchorTvPkFriend, @NonNull TextView liveAnchorTvPkMe,
      @NonNull ImageView liveIvAnchorPkLeft, @NonNull ImageView liveIvAnchorPkRight,
      @NonNull ImageView liveIvLeft, @NonNull ImageView liveIvRight,
      @NonNull ImageView liveJoinIvAnchorHead, @NonNull ImageView liveJoinIvClose,
      @NonNull ImageView liveJoinIvCloseTime, @NonNull LinearLayout liveJoinLyAnchorHead,
      @NonNull View liveJoinLyBottom, @NonNull LinearLayout liveJoinLyTop,
      @NonNull RelativeLayout liveJoinRyLeft, @NonNull RelativeLayout liveJoinRyParent,
      @NonNull RelativeLayout liveJoinRyRight, @NonNull TextView liveJoinTvAnchorName,
      @NonNull TextView liveJoinTvTime, @NonNull RelativeLayout livePkRyHead,
      @NonNull RelativeLayout liveRyLeft, @NonNull RelativeLayout liveRyRight,
      @NonNull TextView liveTvLeftBg, @NonNull TextView liveTvRightBg) {
    this.rootView = rootView;
    this.liveAnchorLyPk = liveAnchorLyPk;
    this.liveAnchorSeekPk = liveAnchorSeekPk;
    this.liveAnchorTvPkFriend = liveAnchorTvPkFriend;
    this.liveAnchorTvPkMe = liveAnchorTvPkMe;
    this.liveIvAnchorPkLeft = liveIvAnchorPkLeft;
    this.liveIvAnchorPkRight = liveIvAnchorPkRight;
    this.liveIvLeft = liveIvLeft;
    this.liveIvRight = liveIvRight;
    this.liveJoinIvAnchorHead = liveJoinIvAnchorHead;
    this.liveJoinIvClose = liveJoinIvClose;
    this.liveJoinIvCloseTime = liveJoinIvCloseTime;
    this.liveJoinLyAnchorHead = liveJoinLyAnchorHead;
    this.liveJoinLyBottom = liveJoinLyBottom;
    this.liveJoinLyTop = liveJoinLyTop;
    this.liveJoinRyLeft = liveJoinRyLeft;
    this.liveJoinRyParent = liveJoinRyParent;
    this.liveJoinRyRight = liveJoinRyRight;
    this.liveJoinTvAnchorName = liveJoinTvAnchorName;
    this.liveJoinTvTime = liveJoinTvTime;
    this.livePkRyHead = livePkRyHead;
    this.liveRyLeft = liveRyLeft;
    this.liveRyRight = liveRyRight;
    this.liveTvLeftBg = liveTvLeftBg;
    this.liveTvRightBg = liveTvRightBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no layout params from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ToolJoinAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while always giving false for attach lets the inflater build the
   * root's layout params from parent without adding the root to it. The add then happens here only
   * when requested. If attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static ToolJoinAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_join_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw, so a layout that lacks one of the required views fails here
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the listed ids, whether inflated here or elsewhere,
   * since findViewById searches the root and its descendants. The root must be a RelativeLayout,
   * or the cast partway through the lookups throws ClassCastException.
   */
  @NonNull
  public static ToolJoinAnchorBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and breaks out of the block, it still
    // holds the id that was missing.
    int id;
    // Labeled block: a break jumps past the constructor call to the error path below, so only the
    // first missing id in this order is reported. For example, if only live_anchor_seek_pk is
    // absent, the second lookup breaks out and none of the later ids are checked.
    missingId: {
      id = R.id.live_anchor_ly_pk;
      LinearLayout liveAnchorLyPk = rootView.findViewById(id);
      if (liveAnchorLyPk == null) {
        break missingId;
      }

      id = R.id.live_anchor_seek_pk;
      AppCompatSeekBar liveAnchorSeekPk = rootView.findViewById(id);
      if (liveAnchorSeekPk == null) {
        break missingId;
      }

      id = R.id.live_anchor_tv_pk_friend;
      TextView liveAnchorTvPkFriend = rootView.findViewById(id);
      if (liveAnchorTvPkFriend == null) {
        break missingId;
      }

      id = R.id.live_anchor_tv_pk_me;
      TextView liveAnchorTvPkMe = rootView.findViewById(id);
      if (liveAnchorTvPkMe == null) {
        break missingId;
      }

      id = R.id.live_iv_anchor_pk_left;
      ImageView liveIvAnchorPkLeft = rootView.findViewById(id);
      if (liveIvAnchorPkLeft == null) {
        break missingId;
      }

      id = R.id.live_iv_anchor_pk_right;
      ImageView liveIvAnchorPkRight = rootView.findViewById(id);
      if (liveIvAnchorPkRight == null) {
        break missingId;
      }

      id = R.id.live_iv_left;
      ImageView liveIvLeft = rootView.findViewById(id);
      if (liveIvLeft == null) {
        break missingId;
      }

      id = R.id.live_iv_right;
      ImageView liveIvRight = rootView.findViewById(id);
      if (liveIvRight == null) {
        break missingId;
      }

      id = R.id.live_join_iv_anchor_head;
      ImageView liveJoinIvAnchorHead = rootView.findViewById(id);
      if (liveJoinIvAnchorHead == null) {
        break missingId;
      }

      id = R.id.live_join_iv_close;
      ImageView liveJoinIvClose = rootView.findViewById(id);
      if (liveJoinIvClose == null) {
        break missingId;
      }

      id = R.id.live_join_iv_close_time;
      ImageView liveJoinIvCloseTime = rootView.findViewById(id);
      if (liveJoinIvCloseTime == null) {
        break missingId;
      }

      id = R.id.live_join_ly_anchor_head;
      LinearLayout liveJoinLyAnchorHead = rootView.findViewById(id);
      if (liveJoinLyAnchorHead == null) {
        break missingId;
      }

      id = R.id.live_join_ly_bottom;
      View liveJoinLyBottom = rootView.findViewById(id);
      if (liveJoinLyBottom == null) {
        break missingId;
      }

      id = R.id.live_join_ly_top;
      LinearLayout liveJoinLyTop = rootView.findViewById(id);
      if (liveJoinLyTop == null) {
        break missingId;
      }

      id = R.id.live_join_ry_left;
      RelativeLayout liveJoinRyLeft = rootView.findViewById(id);
      if (liveJoinRyLeft == null) {
        break missingId;
      }

      // The root fills this field directly, with no lookup or null check; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout liveJoinRyParent = (RelativeLayout) rootView;

      id = R.id.live_join_ry_right;
      RelativeLayout liveJoinRyRight = rootView.findViewById(id);
      if (liveJoinRyRight == null) {
        break missingId;
      }

      id = R.id.live_join_tv_anchor_name;
      TextView liveJoinTvAnchorName = rootView.findViewById(id);
      if (liveJoinTvAnchorName == null) {
        break missingId;
      }

      id = R.id.live_join_tv_time;
      TextView liveJoinTvTime = rootView.findViewById(id);
      if (liveJoinTvTime == null) {
        break missingId;
      }

      id = R.id.live_pk_ry_head;
      RelativeLayout livePkRyHead = rootView.findViewById(id);
      if (livePkRyHead == null) {
        break missingId;
      }

      id = R.id.live_ry_left;
      RelativeLayout liveRyLeft = rootView.findViewById(id);
      if (liveRyLeft == null) {
        break missingId;
      }

      id = R.id.live_ry_right;
      RelativeLayout liveRyRight = rootView.findViewById(id);
      if (liveRyRight == null) {
        break missingId;
      }

      id = R.id.live_tv_left_bg;
      TextView liveTvLeftBg = rootView.findViewById(id);
      if (liveTvLeftBg == null) {
        break missingId;
      }

      id = R.id.live_tv_right_bg;
      TextView liveTvRightBg = rootView.findViewById(id);
      if (liveTvRightBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ToolJoinAnchorBinding((RelativeLayout) rootView, liveAnchorLyPk, liveAnchorSeekPk,
          liveAnchorTvPkFriend, liveAnchorTvPkMe, liveIvAnchorPkLeft, liveIvAnchorPkRight,
          liveIvLeft, liveIvRight, liveJoinIvAnchorHead, liveJoinIvClose, liveJoinIvCloseTime,
          liveJoinLyAnchorHead, liveJoinLyBottom, liveJoinLyTop, liveJoinRyLeft, liveJoinRyParent,
          liveJoinRyRight, liveJoinTvAnchorName, liveJoinTvTime, livePkRyHead, liveRyLeft,
          liveRyRight, liveTvLeftBg, liveTvRightBg);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
