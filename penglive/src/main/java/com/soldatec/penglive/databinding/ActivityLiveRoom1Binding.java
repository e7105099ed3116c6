/*
 * Holds typed references to the views of the activity_live_room1 layout so callers can use them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind,
 * or a caller passes an already-inflated root to bind directly. bind resolves every required id
 * under that root and stops at the first one that is absent. The resulting object keeps the root
 * and fourteen child views in final fields, so it stays tied to the one view tree it was bound to.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.livework.ui.VideoGridContainer;
import com.soldatec.penglive.R;

public final class ActivityLiveRoom1Binding implements ViewBinding {
  /**
   * The layout's top-level view; it is private and reached only through getRoot, while the child
   * views below are public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final ImageView liveBtnBeautification;

  @NonNull
  public final ImageView liveBtnMore;

  @NonNull
  public final ImageView liveBtnMuteAudio;

  @NonNull
  public final ImageView liveBtnMuteVideo;

  @NonNull
  public final ImageView liveBtnPushStream;

  @NonNull
  public final ImageView liveBtnSwitchCamera;

  @NonNull
  public final ImageView liveNameBoardIcon;

  @NonNull
  public final RelativeLayout liveNameSpaceLayout;

  @NonNull
  public final TextView liveRoomBroadcasterUid;

  @NonNull
  public final TextView liveRoomName;

  @NonNull
  public final RelativeLayout liveRoomTopLayout;

  /**
   * Typed as VideoGridContainer, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoGridContainer liveVideoGridLayout;

  /**
   * Private, so instances come only from bind, which has already checked each child view against
   * null; the constructor only copies references.
   */
  private ActivityLiveRoom1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull ImageView favIcon,
      @NonNull ImageView liveBtnBeautification, @NonNull ImageView liveBtnMore,
      @NonNull ImageView liveBtnMuteAudio, @NonNull ImageView liveBtnMuteVideo,
      @NonNull ImageView liveBtnPushStream, @NonNull ImageView liveBtnSwitchCamera,
      @NonNull ImageView liveNameBoardIcon, @NonNull RelativeLayout liveNameSpaceLayout,
      @NonNull TextView liveRoomBroadcasterUid, @NonNull TextView liveRoomName,
      @NonNull RelativeLayout liveRoomTopLayout, @NonNull VideoGridContainer liveVideoGridLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.favIcon = favIcon;
    this.liveBtnBeautification = liveBtnBeautification;
    this.liveBtnMore = liveBtnMore;
    this.liveBtnMuteAudio = liveBtnMuteAudio;
    this.liveBtnMuteVideo = liveBtnMuteVideo;
    this.liveBtnPushStream = liveBtnPushStream;
    this.liveBtnSwitchCamera = liveBtnSwitchCamera;
    this.liveNameBoardIcon = liveNameBoardIcon;
    this.liveNameSpaceLayout = liveNameSpaceLayout;
    this.liveRoomBroadcasterUid = liveRoomBroadcasterUid;
    this.liveRoomName = liveRoomName;
    this.liveRoomTopLayout = liveRoomTopLayout;
    this.liveVideoGridLayout = liveVideoGridLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLiveRoom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the layout root when it attaches itself. Passing parent still lets the root's layout
    // params be built for that parent, and adding the view by hand keeps root pointing at the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_live_room1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoom1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found. The lookups run top to bottom and stop at the first miss, so with several absent
    // views only the earliest in this order is reported.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = rootView.findViewById(id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.live_btn_beautification;
      ImageView liveBtnBeautification = rootView.findViewById(id);
      if (liveBtnBeautification == null) {
        break missingId;
      }

      id = R.id.live_btn_more;
      ImageView liveBtnMore = rootView.findViewById(id);
      if (liveBtnMore == null) {
        break missingId;
      }

      id = R.id.live_btn_mute_audio;
      ImageView liveBtnMuteAudio = rootView.findViewById(id);
      if (liveBtnMuteAudio == null) {
        break missingId;
      }

      id = R.id.live_btn_mute_video;
      ImageView liveBtnMuteVideo = rootView.findViewById(id);
      if (liveBtnMuteVideo == null) {
        break missingId;
      }

      id = R.id.live_btn_push_stream;
      ImageView liveBtnPushStream = rootView.findViewById(id);
      if (liveBtnPushStream == null) {
        break missingId;
      }

      id = R.id.live_btn_switch_camera;
      ImageView liveBtnSwitchCamera = rootView.findViewById(id);
      if (liveBtnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.live_name_board_icon;
      ImageView liveNameBoardIcon = rootView.findViewById(id);
      if (liveNameBoardIcon == null) {
        break missingId;
      }

      id = R.id.live_name_space_layout;
      RelativeLayout liveNameSpaceLayout = rootView.findViewById(id);
      if (liveNameSpaceLayout == null) {
        break missingId;
      }

      id = R.id.live_room_broadcaster_uid;
      TextView liveRoomBroadcasterUid = rootView.findViewById(id);
      if (liveRoomBroadcasterUid == null) {
        break missingId;
      }

      id = R.id.live_room_name;
      TextView liveRoomName = rootView.findViewById(id);
      if (liveRoomName == null) {
        break missingId;
      }

      id = R.id.live_room_top_layout;
      RelativeLayout liveRoomTopLayout = rootView.findViewById(id);
      if (liveRoomTopLayout == null) {
        break missingId;
      }

      id = R.id.live_video_grid_layout;
      VideoGridContainer liveVideoGridLayout = rootView.findViewById(id);
      if (liveVideoGridLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level element must be a
      // RelativeLayout or this throws ClassCastException.
      return new ActivityLiveRoom1Binding((RelativeLayout) rootView, bottomContainer, favIcon,
          liveBtnBeautification, liveBtnMore, liveBtnMuteAudio, liveBtnMuteVideo,
          liveBtnPushStream, liveBtnSwitchCamera, liveNameBoardIcon, liveNameSpaceLayout,
          liveRoomBroadcasterUid, liveRoomName, liveRoomTopLayout, liveVideoGridLayout);
    }
    // getResourceName gives package:type/entry, e.g. "com.soldatec.penglive:id/fav_icon", so the
    // message names the missing id readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, since a full match returns inside the block; callers never get a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
