/*
 * Collects the views of the activity_live_main layout into one object with a final field for each
 * view. Callers reach the root RelativeLayout, the button ImageViews, the room text views and the
 * two VideoGridContainer views without looking them up themselves. Both inflate overloads funnel
 * into bind, which resolves every view by ID under the root before the private constructor runs,
 * so a built instance never holds a null view. The fields are set once and keep no other state.
 */
package com.soldatec.livework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.livework.R;
import com.soldatec.livework.ui.VideoGridContainer;

public final class ActivityLiveMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, as handed to bind and cast to RelativeLayout; getRoot returns
   * this same object.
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

  @NonNull
  public final VideoGridContainer liveVideoAnchor;

  @NonNull
  public final VideoGridContainer liveVideoJoinAnchor;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored exactly as bind passes it.
   */
  private ActivityLiveMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull ImageView favIcon,
      @NonNull ImageView liveBtnBeautification, @NonNull ImageView liveBtnMore,
      @NonNull ImageView liveBtnMuteAudio, @NonNull ImageView liveBtnMuteVideo,
      @NonNull ImageView liveBtnPushStream, @NonNull ImageView liveBtnSwitchCamera,
      @NonNull ImageView liveNameBoardIcon, @NonNull RelativeLayout liveNameSpaceLayout,
      @NonNull TextView liveRoomBroadcasterUid, @NonNull TextView liveRoomName,
      @NonNull RelativeLayout liveRoomTopLayout, @NonNull VideoGridContainer liveVideoAnchor,
      @NonNull VideoGridContainer liveVideoJoinAnchor) {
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
    this.liveVideoAnchor = liveVideoAnchor;
    this.liveVideoJoinAnchor = liveVideoJoinAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left detached and gets no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attaching turned off, which lets the root take layout
   * parameters suited to that parent, and is joined by addView afterwards only when attachToParent
   * is set.
   */
  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_main, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, bottom_container first and
   * live_video_join_anchor last; rootView must itself be a RelativeLayout, or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityLiveMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it naming the
    // first one not found. For example, if bottom_container is found but fav_icon is not, the
    // block exits with id equal to R.id.fav_icon and the thirteen later lookups are skipped.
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

      id = R.id.live_video_anchor;
      VideoGridContainer liveVideoAnchor = rootView.findViewById(id);
      if (liveVideoAnchor == null) {
        break missingId;
      }

      id = R.id.live_video_join_anchor;
      VideoGridContainer liveVideoJoinAnchor = rootView.findViewById(id);
      if (liveVideoJoinAnchor == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityLiveMainBinding((RelativeLayout) rootView, bottomContainer, favIcon,
          liveBtnBeautification, liveBtnMore, liveBtnMuteAudio, liveBtnMuteVideo, liveBtnPushStream,
          liveBtnSwitchCamera, liveNameBoardIcon, liveNameSpaceLayout, liveRoomBroadcasterUid,
          liveRoomName, liveRoomTopLayout, liveVideoAnchor, liveVideoJoinAnchor);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, ending in
    // id/fav_icon in the example above, so the exception names the absent view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
