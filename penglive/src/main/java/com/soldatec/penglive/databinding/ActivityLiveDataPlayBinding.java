/*
 * Gathers the six required views of the activity_live_data_play layout into final, typed
 * references. inflate builds that layout and passes its root to bind, which looks up each ID in
 * turn. If one is not found, bind throws an exception naming it; otherwise it builds the binding
 * through the private constructor. getRoot returns the root bind was given, which must be a
 * RelativeLayout.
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

import com.soldatec.penglive.R;
import com.soldatec.penglive.live.LiveGuideView;
import com.soldatec.penglive.live.spectator.slide.LoadingView;
import com.soldatec.penglive.live.spectator.slide.VerticalViewPager;

public final class ActivityLiveDataPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView activityViewLoading;

  @NonNull
  public final LiveGuideView guideView;

  @NonNull
  public final ImageView liveIvRoomJoinHead;

  @NonNull
  public final RelativeLayout liveLyRoomJoin;

  @NonNull
  public final TextView liveTvRoomJoinName;

  @NonNull
  public final VerticalViewPager viewPager;

  private ActivityLiveDataPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView activityViewLoading, @NonNull LiveGuideView guideView,
      @NonNull ImageView liveIvRoomJoinHead, @NonNull RelativeLayout liveLyRoomJoin,
      @NonNull TextView liveTvRoomJoinName, @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.activityViewLoading = activityViewLoading;
    this.guideView = guideView;
    this.liveIvRoomJoinHead = liveIvRoomJoinHead;
    this.liveLyRoomJoin = liveLyRoomJoin;
    this.liveTvRoomJoinName = liveTvRoomJoinName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDataPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDataPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. Attaching, when
    // asked, is done by hand and then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_data_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDataPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of this block with id still set to
    // that view's ID, skipping the return; a view of the wrong type fails at its cast instead.
    missingId: {
      id = R.id.activity_view_loading;
      LoadingView activityViewLoading = (LoadingView) rootView.findViewById(id);
      if (activityViewLoading == null) {
        break missingId;
      }

      id = R.id.guide_view;
      LiveGuideView guideView = (LiveGuideView) rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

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

      id = R.id.live_tv_room_join_name;
      TextView liveTvRoomJoinName = (TextView) rootView.findViewById(id);
      if (liveTvRoomJoinName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      VerticalViewPager viewPager = (VerticalViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView is cast to RelativeLayout here, so
      // any other root type throws ClassCastException.
      return new ActivityLiveDataPlayBinding((RelativeLayout) rootView, activityViewLoading,
          guideView, liveIvRoomJoinHead, liveLyRoomJoin, liveTvRoomJoinName, viewPager);
    }
    // Builds the message from the resource name of the failed ID. If guide_view and view_pager
    // were both absent, only guide_view would be named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
