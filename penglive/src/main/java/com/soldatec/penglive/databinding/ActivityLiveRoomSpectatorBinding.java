/*
 * Binds the activity_live_room_spectator layout to typed fields in one pass. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up each required id in a
 * fixed order, and the private constructor stores the results. Unlike the plain view lookups, the
 * entry with id live_il is wrapped in its own ToolJoinAnchorBinding, so its inner views are
 * reached through that nested object. The root view is stored twice, as the private rootView and
 * as the public roomContainer. Several fields use project or library widget classes, so each
 * matching layout element must be of that class for binding to succeed.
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

import com.kd.current.custom.MyViewPager;
import com.kd.current.custom.live.ClearScreenLayout;
import com.kd.current.custom.tab.SlidingTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.soldatec.livework.ui.VideoGridContainer;
import com.soldatec.penglive.R;
import com.soldatec.penglive.live.gift.RewardLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityLiveRoomSpectatorBinding implements ViewBinding {
  /**
   * Same object as roomContainer; kept private and returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftDlgIvHead;

  /**
   * SlidingTabLayout and MyViewPager are custom classes, so the layout elements with these ids
   * must be those types, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout giftDlgTab;

  @NonNull
  public final MyViewPager giftDlgTitlePager;

  @NonNull
  public final TextView giftDlgTvAnchorName;

  @NonNull
  public final TextView giftDlgTvSend;

  @NonNull
  public final TextView giftDlgTvSum;

  @NonNull
  public final TextView giftTvRecharge;

  @NonNull
  public final TextView giftTvSumGold;

  /**
   * A nested binding rather than a View: bind wraps the view found under live_il with
   * ToolJoinAnchorBinding.bind, so callers go through liveIl to reach that part of the tree.
   */
  @NonNull
  public final ToolJoinAnchorBinding liveIl;

  @NonNull
  public final ClearScreenLayout liveRoomClear;

  @NonNull
  public final ImageView liveRoomIvChanger;

  @NonNull
  public final ImageView liveRoomIvClose;

  @NonNull
  public final ImageView liveRoomIvGift;

  @NonNull
  public final ImageView liveRoomIvMore;

  @NonNull
  public final ImageView liveRoomIvUser;

  @NonNull
  public final LinearLayout liveRoomLyGiftDlg;

  @NonNull
  public final LinearLayout liveRoomLyIm;

  @NonNull
  public final LinearLayout liveRoomLyRank;

  @NonNull
  public final LinearLayout liveRoomLyRankNumber;

  @NonNull
  public final LinearLayout liveRoomLyRight;

  @NonNull
  public final RelativeLayout liveRoomLyUser;

  /**
   * Typed as the project's RewardLayout; the layout element with this id must be that class for
   * bind to assign it.
   */
  @NonNull
  public final RewardLayout liveRoomRlGift;

  @NonNull
  public final RecyclerView liveRoomRvIm;

  @NonNull
  public final RecyclerView liveRoomRvPeople;

  @NonNull
  public final RelativeLayout liveRoomRy;

  /**
   * An SVGAImageView from the svgaplayer library; like every field here it must exist in the
   * layout, or bind throws.
   */
  @NonNull
  public final SVGAImageView liveRoomSvg;

  @NonNull
  public final TextView liveRoomTvFollow;

  @NonNull
  public final TextView liveRoomTvHotNumber;

  @NonNull
  public final TextView liveRoomTvName;

  @NonNull
  public final TextView liveRoomTvRankNumber;

  @NonNull
  public final TextView liveSpeRoomTvIm;

  @NonNull
  public final TextView liveSpeTvSum;

  /**
   * The VideoView from the doikki videoplayer library and the VideoGridContainer below are
   * separate views under different ids, and bind requires both.
   */
  @NonNull
  public final VideoView liveVideoPlayer;

  @NonNull
  public final VideoGridContainer liveVideoSpectator;

  /**
   * Public alias of the root: bind sets it from the same cast of rootView as the private field,
   * not from an id lookup.
   */
  @NonNull
  public final RelativeLayout roomContainer;

  /**
   * Private, so instances come only from bind. By then every child argument has passed a null
   * check, and rootView and roomContainer are one object. liveIl arrives already wrapped as a
   * binding.
   */
  private ActivityLiveRoomSpectatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftDlgIvHead, @NonNull SlidingTabLayout giftDlgTab,
      @NonNull MyViewPager giftDlgTitlePager, @NonNull TextView giftDlgTvAnchorName,
      @NonNull TextView giftDlgTvSend, @NonNull TextView giftDlgTvSum,
      @NonNull TextView giftTvRecharge, @NonNull TextView giftTvSumGold,
      @NonNull ToolJoinAnchorBinding liveIl, @NonNull ClearScreenLayout liveRoomClear,
      @NonNull ImageView liveRoomIvChanger, @NonNull ImageView liveRoomIvClose,
      @NonNull ImageView liveRoomIvGift, @NonNull ImageView liveRoomIvMore,
      @NonNull ImageView liveRoomIvUser, @NonNull LinearLayout liveRoomLyGiftDlg,
      @NonNull LinearLayout liveRoomLyIm, @NonNull LinearLayout liveRoomLyRank,
      @NonNull LinearLayout liveRoomLyRankNumber, @NonNull LinearLayout liveRoomLyRight,
      @NonNull RelativeLayout liveRoomLyUser, @NonNull RewardLayout liveRoomRlGift,
      @NonNull RecyclerView liveRoomRvIm, @NonNull RecyclerView liveRoomRvPeople,
      @NonNull RelativeLayout liveRoomRy, @NonNull SVGAImageView liveRoomSvg,
      @NonNull TextView liveRoomTvFollow, @NonNull TextView liveRoomTvHotNumber,
      @NonNull TextView liveRoomTvName, @NonNull TextView liveRoomTvRankNumber,
      @NonNull TextView liveSpeRoomTvIm, @NonNull TextView liveSpeTvSum,
      @NonNull VideoView liveVideoPlayer, @NonNull VideoGridContainer liveVideoSpectator,
      @NonNull RelativeLayout roomContainer) {
    this.rootView = rootView;
    this.giftDlgIvHead = giftDlgIvHead;
    this.giftDlgTab = giftDlgTab;
    this.giftDlgTitlePager = giftDlgTitlePager;
    this.giftDlgTvAnchorName = giftDlgTvAnchorName;
    this.giftDlgTvSend = giftDlgTvSend;
    this.giftDlgTvSum = giftDlgTvSum;
    this.giftTvRecharge = giftTvRecharge;
    this.giftTvSumGold = giftTvSumGold;
    this.liveIl = liveIl;
    this.liveRoomClear = liveRoomClear;
    this.liveRoomIvChanger = liveRoomIvChanger;
    this.liveRoomIvClose = liveRoomIvClose;
    this.liveRoomIvGift = liveRoomIvGift;
    this.liveRoomIvMore = liveRoomIvMore;
    this.liveRoomIvUser = liveRoomIvUser;
    this.liveRoomLyGiftDlg = liveRoomLyGiftDlg;
    this.liveRoomLyIm = liveRoomLyIm;
    this.liveRoomLyRank = liveRoomLyRank;
    this.liveRoomLyRankNumber = liveRoomLyRankNumber;
    this.liveRoomLyRight = liveRoomLyRight;
    this.liveRoomLyUser = liveRoomLyUser;
    this.liveRoomRlGift = liveRoomRlGift;
    this.liveRoomRvIm = liveRoomRvIm;
    this.liveRoomRvPeople = liveRoomRvPeople;
    this.liveRoomRy = liveRoomRy;
    this.liveRoomSvg = liveRoomSvg;
    this.liveRoomTvFollow = liveRoomTvFollow;
    this.liveRoomTvHotNumber = liveRoomTvHotNumber;
    this.liveRoomTvName = liveRoomTvName;
    this.liveRoomTvRankNumber = liveRoomTvRankNumber;
    this.liveSpeRoomTvIm = liveSpeRoomTvIm;
    this.liveSpeTvSum = liveSpeTvSum;
    this.liveVideoPlayer = liveVideoPlayer;
    this.liveVideoSpectator = liveVideoSpectator;
    this.roomContainer = roomContainer;
  }

  /**
   * Returns the same instance as the public roomContainer field, so either reference reaches the
   * whole view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left unattached and receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLiveRoomSpectatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomSpectatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate would then return the parent instead of
    // the layout's root. The parent is still passed so the root's layout params match it, and the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.activity_live_room_spectator, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomSpectatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on break it holds the id that was not found. The
    // order of the steps decides which id is reported when several views are absent, and the first
    // miss ends the search.
    missingId: {
      id = R.id.gift_dlg_iv_head;
      ImageView giftDlgIvHead = rootView.findViewById(id);
      if (giftDlgIvHead == null) {
        break missingId;
      }

      id = R.id.gift_dlg_tab;
      SlidingTabLayout giftDlgTab = rootView.findViewById(id);
      if (giftDlgTab == null) {
        break missingId;
      }

      id = R.id.gift_dlg_title_pager;
      MyViewPager giftDlgTitlePager = rootView.findViewById(id);
      if (giftDlgTitlePager == null) {
        break missingId;
      }

      id = R.id.gift_dlg_tv_anchor_name;
      TextView giftDlgTvAnchorName = rootView.findViewById(id);
      if (giftDlgTvAnchorName == null) {
        break missingId;
      }

      id = R.id.gift_dlg_tv_send;
      TextView giftDlgTvSend = rootView.findViewById(id);
      if (giftDlgTvSend == null) {
        break missingId;
      }

      id = R.id.gift_dlg_tv_sum;
      TextView giftDlgTvSum = rootView.findViewById(id);
      if (giftDlgTvSum == null) {
        break missingId;
      }

      id = R.id.gift_tv_recharge;
      TextView giftTvRecharge = rootView.findViewById(id);
      if (giftTvRecharge == null) {
        break missingId;
      }

      id = R.id.gift_tv_sum_gold;
      TextView giftTvSumGold = rootView.findViewById(id);
      if (giftTvSumGold == null) {
        break missingId;
      }

      id = R.id.live_il;
      // Looked up as a plain View, since the included layout's own type is not fixed here; it is
      // null-checked like the others before being wrapped.
      View liveIl = rootView.findViewById(id);
      if (liveIl == null) {
        break missingId;
      }
      // Any exception thrown by this call propagates as it is, rather than through the message
      // built at the end of this method.
      ToolJoinAnchorBinding binding_liveIl = ToolJoinAnchorBinding.bind(liveIl);

      id = R.id.live_room_clear;
      ClearScreenLayout liveRoomClear = rootView.findViewById(id);
      if (liveRoomClear == null) {
        break missingId;
      }

      id = R.id.live_room_iv_changer;
      ImageView liveRoomIvChanger = rootView.findViewById(id);
      if (liveRoomIvChanger == null) {
        break missingId;
      }

      id = R.id.live_room_iv_close;
      ImageView liveRoomIvClose = rootView.findViewById(id);
      if (liveRoomIvClose == null) {
        break missingId;
      }

      id = R.id.live_room_iv_gift;
      ImageView liveRoomIvGift = rootView.findViewById(id);
      if (liveRoomIvGift == null) {
        break missingId;
      }

      id = R.id.live_room_iv_more;
      ImageView liveRoomIvMore = rootView.findViewById(id);
      if (liveRoomIvMore == null) {
        break missingId;
      }

      id = R.id.live_room_iv_user;
      ImageView liveRoomIvUser = rootView.findViewById(id);
      if (liveRoomIvUser == null) {
        break missingId;
      }

      id = R.id.live_room_ly_gift_dlg;
      LinearLayout liveRoomLyGiftDlg = rootView.findViewById(id);
      if (liveRoomLyGiftDlg == null) {
        break missingId;
      }

      id = R.id.live_room_ly_im;
      LinearLayout liveRoomLyIm = rootView.findViewById(id);
      if (liveRoomLyIm == null) {
        break missingId;
      }

      id = R.id.live_room_ly_rank;
      LinearLayout liveRoomLyRank = rootView.findViewById(id);
      if (liveRoomLyRank == null) {
        break missingId;
      }

      id = R.id.live_room_ly_rank_number;
      LinearLayout liveRoomLyRankNumber = rootView.findViewById(id);
      if (liveRoomLyRankNumber == null) {
        break missingId;
      }

      id = R.id.live_room_ly_right;
      LinearLayout liveRoomLyRight = rootView.findViewById(id);
      if (liveRoomLyRight == null) {
        break missingId;
      }

      id = R.id.live_room_ly_user;
      RelativeLayout liveRoomLyUser = rootView.findViewById(id);
      if (liveRoomLyUser == null) {
        break missingId;
      }

      id = R.id.live_room_rl_gift;
      RewardLayout liveRoomRlGift = rootView.findViewById(id);
      if (liveRoomRlGift == null) {
        break missingId;
      }

      id = R.id.live_room_rv_im;
      RecyclerView liveRoomRvIm = rootView.findViewById(id);
      if (liveRoomRvIm == null) {
        break missingId;
      }

      id = R.id.live_room_rv_people;
      RecyclerView liveRoomRvPeople = rootView.findViewById(id);
      if (liveRoomRvPeople == null) {
        break missingId;
      }

      id = R.id.live_room_ry;
      RelativeLayout liveRoomRy = rootView.findViewById(id);
      if (liveRoomRy == null) {
        break missingId;
      }

      id = R.id.live_room_svg;
      SVGAImageView liveRoomSvg = rootView.findViewById(id);
      if (liveRoomSvg == null) {
        break missingId;
      }

      id = R.id.live_room_tv_follow;
      TextView liveRoomTvFollow = rootView.findViewById(id);
      if (liveRoomTvFollow == null) {
        break missingId;
      }

      id = R.id.live_room_tv_hot_number;
      TextView liveRoomTvHotNumber = rootView.findViewById(id);
      if (liveRoomTvHotNumber == null) {
        break missingId;
      }

      id = R.id.live_room_tv_name;
      TextView liveRoomTvName = rootView.findViewById(id);
      if (liveRoomTvName == null) {
        break missingId;
      }

      id = R.id.live_room_tv_rank_number;
      TextView liveRoomTvRankNumber = rootView.findViewById(id);
      if (liveRoomTvRankNumber == null) {
        break missingId;
      }

      id = R.id.live_spe_room_tv_im;
      TextView liveSpeRoomTvIm = rootView.findViewById(id);
      if (liveSpeRoomTvIm == null) {
        break missingId;
      }

      id = R.id.live_spe_tv_sum;
      TextView liveSpeTvSum = rootView.findViewById(id);
      if (liveSpeTvSum == null) {
        break missingId;
      }

      id = R.id.live_video_player;
      VideoView liveVideoPlayer = rootView.findViewById(id);
      if (liveVideoPlayer == null) {
        break missingId;
      }

      id = R.id.live_video_spectator;
      VideoGridContainer liveVideoSpectator = rootView.findViewById(id);
      if (liveVideoSpectator == null) {
        break missingId;
      }

      // Cast directly with no lookup or null check, so roomContainer and getRoot() return the same
      // object. If the layout's top element is not a RelativeLayout, this throws
      // ClassCastException before the constructor runs.
      RelativeLayout roomContainer = (RelativeLayout) rootView;

      // The first argument repeats the cast above, which is how rootView and roomContainer end up
      // as the same object; binding_liveIl is passed in place of the raw included view.
      return new ActivityLiveRoomSpectatorBinding((RelativeLayout) rootView, giftDlgIvHead,
          giftDlgTab, giftDlgTitlePager, giftDlgTvAnchorName, giftDlgTvSend, giftDlgTvSum,
          giftTvRecharge, giftTvSumGold, binding_liveIl, liveRoomClear, liveRoomIvChanger,
          liveRoomIvClose, liveRoomIvGift, liveRoomIvMore, liveRoomIvUser, liveRoomLyGiftDlg,
          liveRoomLyIm, liveRoomLyRank, liveRoomLyRankNumber, liveRoomLyRight, liveRoomLyUser,
          liveRoomRlGift, liveRoomRvIm, liveRoomRvPeople, liveRoomRy, liveRoomSvg, liveRoomTvFollow,
          liveRoomTvHotNumber, liveRoomTvName, liveRoomTvRankNumber, liveSpeRoomTvIm, liveSpeTvSum,
          liveVideoPlayer, liveVideoSpectator, roomContainer);
    }
    // The message is "Missing required view with ID: " plus package:type/entry, e.g.
    // "com.soldatec.penglive:id/live_il".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after some break has run, since a full match returns from inside the labeled
    // block; a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
