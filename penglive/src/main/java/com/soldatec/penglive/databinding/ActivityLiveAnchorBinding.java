/*
 * Gathers the views of the activity_live_anchor layout into one object of final, typed references,
 * so callers need no lookups of their own. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind resolves each required ID below the root in a fixed order
 * and throws as soon as one is absent; otherwise it passes every reference to the private
 * constructor. getRoot returns the root that bind received. The view with ID live_il is not kept
 * as a view: it is wrapped by ToolJoinAnchorBinding.bind, and the resulting binding is stored
 * instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.live.ClearScreenLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.soldatec.livework.ui.VideoGridContainer;
import com.soldatec.penglive.R;
import com.soldatec.penglive.live.gift.RewardLayout;

/**
 * Instances come only from bind, because the constructor is private. So every field of an existing
 * instance is non-null: bind throws before construction if any of its 28 looked-up views is
 * missing.
 */
public final class ActivityLiveAnchorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so the
   * layout's root element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearScreenLayout liveAnchorRoomClear;

  @NonNull
  public final ImageView liveAnchorRoomIvBeauty;

  @NonNull
  public final ImageView liveAnchorRoomIvClose;

  @NonNull
  public final ImageView liveAnchorRoomIvJoin;

  @NonNull
  public final ImageView liveAnchorRoomIvMic;

  @NonNull
  public final ImageView liveAnchorRoomIvMike;

  @NonNull
  public final ImageView liveAnchorRoomIvMore;

  @NonNull
  public final ImageView liveAnchorRoomIvUser;

  @NonNull
  public final LinearLayout liveAnchorRoomLyRankNumber;

  @NonNull
  public final LinearLayout liveAnchorRoomLyRight;

  @NonNull
  public final RelativeLayout liveAnchorRoomLyUser;

  @NonNull
  public final RecyclerView liveAnchorRoomRvIm;

  @NonNull
  public final RelativeLayout liveAnchorRoomRyAbove;

  @NonNull
  public final LinearLayout liveAnchorRoomRyIm;

  @NonNull
  public final LinearLayout liveAnchorRoomRyRank;

  @NonNull
  public final TextView liveAnchorRoomTvHotNumber;

  @NonNull
  public final TextView liveAnchorRoomTvIm;

  @NonNull
  public final TextView liveAnchorRoomTvName;

  @NonNull
  public final TextView liveAnchorRoomTvRankNumber;

  @NonNull
  public final RecyclerView liveAnchorRvRoomPeople;

  @NonNull
  public final SVGAImageView liveAnchorSvg;

  /**
   * Holds the binding built from the view with ID live_il, not that view itself, which is why this
   * field's type differs from the View that bind looks up.
   */
  @NonNull
  public final ToolJoinAnchorBinding liveIl;

  @NonNull
  public final ImageView liveIvRoomJoinHead;

  @NonNull
  public final RelativeLayout liveLyRoomJoin;

  @NonNull
  public final RewardLayout liveRoomRlGift;

  @NonNull
  public final TextView liveSpeTvPeopleSum;

  @NonNull
  public final TextView liveTvRoomJoinName;

  @NonNull
  public final VideoGridContainer liveVideoAnchor;

  /**
   * Only stores its arguments, since all null checks happen in bind before this runs. Several
   * adjacent parameters share a type, so a swapped argument in bind's single call would still
   * compile; that call must list its arguments in this same order.
   */
  private ActivityLiveAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearScreenLayout liveAnchorRoomClear, @NonNull ImageView liveAnchorRoomIvBeauty,
      @NonNull ImageView liveAnchorRoomIvClose, @NonNull ImageView liveAnchorRoomIvJoin,
      @NonNull ImageView liveAnchorRoomIvMic, @NonNull ImageView liveAnchorRoomIvMike,
      @NonNull ImageView liveAnchorRoomIvMore, @NonNull ImageView liveAnchorRoomIvUser,
      @NonNull LinearLayout liveAnchorRoomLyRankNumber,
      @NonNull LinearLayout liveAnchorRoomLyRight, @NonNull RelativeLayout liveAnchorRoomLyUser,
      @NonNull RecyclerView liveAnchorRoomRvIm, @NonNull RelativeLayout liveAnchorRoomRyAbove,
      @NonNull LinearLayout liveAnchorRoomRyIm, @NonNull LinearLayout liveAnchorRoomRyRank,
      @NonNull TextView liveAnchorRoomTvHotNumber, @NonNull TextView liveAnchorRoomTvIm,
      @NonNull TextView liveAnchorRoomTvName, @NonNull TextView liveAnchorRoomTvRankNumber,
      @NonNull RecyclerView liveAnchorRvRoomPeople, @NonNull SVGAImageView liveAnchorSvg,
      @NonNull ToolJoinAnchorBinding liveIl, @NonNull ImageView liveIvRoomJoinHead,
      @NonNull RelativeLayout liveLyRoomJoin, @NonNull RewardLayout liveRoomRlGift,
      @NonNull TextView liveSpeTvPeopleSum, @NonNull TextView liveTvRoomJoinName,
      @NonNull VideoGridContainer liveVideoAnchor) {
    this.rootView = rootView;
    this.liveAnchorRoomClear = liveAnchorRoomClear;
    this.liveAnchorRoomIvBeauty = liveAnchorRoomIvBeauty;
    this.liveAnchorRoomIvClose = liveAnchorRoomIvClose;
    this.liveAnchorRoomIvJoin = liveAnchorRoomIvJoin;
    this.liveAnchorRoomIvMic = liveAnchorRoomIvMic;
    this.liveAnchorRoomIvMike = liveAnchorRoomIvMike;
    this.liveAnchorRoomIvMore = liveAnchorRoomIvMore;
    this.liveAnchorRoomIvUser = liveAnchorRoomIvUser;
    this.liveAnchorRoomLyRankNumber = liveAnchorRoomLyRankNumber;
    this.liveAnchorRoomLyRight = liveAnchorRoomLyRight;
    this.liveAnchorRoomLyUser = liveAnchorRoomLyUser;
    this.liveAnchorRoomRvIm = liveAnchorRoomRvIm;
    this.liveAnchorRoomRyAbove = liveAnchorRoomRyAbove;
    this.liveAnchorRoomRyIm = liveAnchorRoomRyIm;
    this.liveAnchorRoomRyRank = liveAnchorRoomRyRank;
    this.liveAnchorRoomTvHotNumber = liveAnchorRoomTvHotNumber;
    this.liveAnchorRoomTvIm = liveAnchorRoomTvIm;
    this.liveAnchorRoomTvName = liveAnchorRoomTvName;
    this.liveAnchorRoomTvRankNumber = liveAnchorRoomTvRankNumber;
    this.liveAnchorRvRoomPeople = liveAnchorRvRoomPeople;
    this.liveAnchorSvg = liveAnchorSvg;
    this.liveIl = liveIl;
    this.liveIvRoomJoinHead = liveIvRoomJoinHead;
    this.liveLyRoomJoin = liveLyRoomJoin;
    this.liveRoomRlGift = liveRoomRlGift;
    this.liveSpeTvPeopleSum = liveSpeTvPeopleSum;
    this.liveTvRoomJoinName = liveTvRoomJoinName;
    this.liveVideoAnchor = liveVideoAnchor;
  }

  /**
   * Returns the very view that was passed to bind, typed as RelativeLayout through the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root then gets no
   * layout params from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs, instead of the parent. A non-null parent is still used to build the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_live_anchor, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind starts its lookups from the inflated root, so attaching first does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Works on any view tree whose root came from this layout, not only on trees made by inflate. It
   * reads views but does not inflate or attach anything; the only other call it makes is
   * ToolJoinAnchorBinding.bind on the live_il view.
   */
  @NonNull
  public static ActivityLiveAnchorBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a check breaks out, id still holds the ID of the
    // view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below. Only a pass in which all 28 lookups succeed constructs a binding.
    missingId: {
      id = R.id.live_anchor_room_clear;
      // findViewById searches rootView and all its descendants. If a view with this ID exists but
      // is not a ClearScreenLayout, the cast throws ClassCastException before the null check is
      // reached; the same holds for each cast lookup below.
      ClearScreenLayout liveAnchorRoomClear = (ClearScreenLayout) rootView.findViewById(id);
      if (liveAnchorRoomClear == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_beauty;
      ImageView liveAnchorRoomIvBeauty = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvBeauty == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_close;
      ImageView liveAnchorRoomIvClose = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvClose == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_join;
      ImageView liveAnchorRoomIvJoin = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvJoin == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_mic;
      ImageView liveAnchorRoomIvMic = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvMic == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_mike;
      ImageView liveAnchorRoomIvMike = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvMike == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_more;
      ImageView liveAnchorRoomIvMore = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvMore == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_iv_user;
      ImageView liveAnchorRoomIvUser = (ImageView) rootView.findViewById(id);
      if (liveAnchorRoomIvUser == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_ly_rank_number;
      LinearLayout liveAnchorRoomLyRankNumber = (LinearLayout) rootView.findViewById(id);
      if (liveAnchorRoomLyRankNumber == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_ly_right;
      LinearLayout liveAnchorRoomLyRight = (LinearLayout) rootView.findViewById(id);
      if (liveAnchorRoomLyRight == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_ly_user;
      RelativeLayout liveAnchorRoomLyUser = (RelativeLayout) rootView.findViewById(id);
      if (liveAnchorRoomLyUser == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_rv_im;
      RecyclerView liveAnchorRoomRvIm = (RecyclerView) rootView.findViewById(id);
      if (liveAnchorRoomRvIm == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_ry_above;
      RelativeLayout liveAnchorRoomRyAbove = (RelativeLayout) rootView.findViewById(id);
      if (liveAnchorRoomRyAbove == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_ry_im;
      LinearLayout liveAnchorRoomRyIm = (LinearLayout) rootView.findViewById(id);
      if (liveAnchorRoomRyIm == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_ry_rank;
      LinearLayout liveAnchorRoomRyRank = (LinearLayout) rootView.findViewById(id);
      if (liveAnchorRoomRyRank == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_tv_hot_number;
      TextView liveAnchorRoomTvHotNumber = (TextView) rootView.findViewById(id);
      if (liveAnchorRoomTvHotNumber == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_tv_im;
      TextView liveAnchorRoomTvIm = (TextView) rootView.findViewById(id);
      if (liveAnchorRoomTvIm == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_tv_name;
      TextView liveAnchorRoomTvName = (TextView) rootView.findViewById(id);
      if (liveAnchorRoomTvName == null) {
        break missingId;
      }

      id = R.id.live_anchor_room_tv_rank_number;
      TextView liveAnchorRoomTvRankNumber = (TextView) rootView.findViewById(id);
      if (liveAnchorRoomTvRankNumber == null) {
        break missingId;
      }

      id = R.id.live_anchor_rv_room_people;
      RecyclerView liveAnchorRvRoomPeople = (RecyclerView) rootView.findViewById(id);
      if (liveAnchorRvRoomPeople == null) {
        break missingId;
      }

      id = R.id.live_anchor_svg;
      SVGAImageView liveAnchorSvg = (SVGAImageView) rootView.findViewById(id);
      if (liveAnchorSvg == null) {
        break missingId;
      }

      id = R.id.live_il;
      // Taken as a plain View, with no cast, because it is used only as the input to
      // ToolJoinAnchorBinding.bind.
      View liveIl = rootView.findViewById(id);
      if (liveIl == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so anything thrown from
      // ToolJoinAnchorBinding.bind surfaces before a later missing view could be reported.
      ToolJoinAnchorBinding binding_liveIl = ToolJoinAnchorBinding.bind(liveIl);

      id = R.id.live_iv_room_join_head;
      ImageView liveIvRoomJoinHead = (ImageView) rootView.findViewById(id);
      if (liveIvRoomJoinHead == null) {
        break missingId;
      }

      id = R.id.live_ly_room_join;
      RelativeLayout liveLyRoomJoin = (RelativeLayout) rootView.findViewById(id);
      if (liveLyRoomJoin == null) {
        break missingId;
      }

      id = R.id.live_room_rl_gift;
      RewardLayout liveRoomRlGift = (RewardLayout) rootView.findViewById(id);
      if (liveRoomRlGift == null) {
        break missingId;
      }

      id = R.id.live_spe_tv_people_sum;
      TextView liveSpeTvPeopleSum = (TextView) rootView.findViewById(id);
      if (liveSpeTvPeopleSum == null) {
        break missingId;
      }

      id = R.id.live_tv_room_join_name;
      TextView liveTvRoomJoinName = (TextView) rootView.findViewById(id);
      if (liveTvRoomJoinName == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is absent, id still equals
      // R.id.live_video_anchor at the break, and the message below names live_video_anchor.
      id = R.id.live_video_anchor;
      VideoGridContainer liveVideoAnchor = (VideoGridContainer) rootView.findViewById(id);
      if (liveVideoAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout is where a root of
      // another type fails, and binding_liveIl fills the liveIl slot.
      return new ActivityLiveAnchorBinding((RelativeLayout) rootView, liveAnchorRoomClear,
          liveAnchorRoomIvBeauty, liveAnchorRoomIvClose, liveAnchorRoomIvJoin,
          liveAnchorRoomIvMic, liveAnchorRoomIvMike, liveAnchorRoomIvMore, liveAnchorRoomIvUser,
          liveAnchorRoomLyRankNumber, liveAnchorRoomLyRight, liveAnchorRoomLyUser,
          liveAnchorRoomRvIm, liveAnchorRoomRyAbove, liveAnchorRoomRyIm, liveAnchorRoomRyRank,
          liveAnchorRoomTvHotNumber, liveAnchorRoomTvIm, liveAnchorRoomTvName,
          liveAnchorRoomTvRankNumber, liveAnchorRvRoomPeople, liveAnchorSvg, binding_liveIl,
          liveIvRoomJoinHead, liveLyRoomJoin, liveRoomRlGift, liveSpeTvPeopleSum,
          liveTvRoomJoinName, liveVideoAnchor);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:type/entry, so
    // the message names the view readably. For example, it ends in id/live_anchor_svg when that
    // view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If live_anchor_room_iv_mic and
    // live_video_anchor were both absent, the message would name the mic view, because the block
    // is left at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
