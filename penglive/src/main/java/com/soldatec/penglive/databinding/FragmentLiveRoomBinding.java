/*
 * Binds fragment_live_room, whose whole layout is one ImageView, so bind does no lookups and the
 * root and liveRoomIvCover refer to the same view.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * A view binding class for the layout {@code fragment_live_room.xml}.
 */
public final class FragmentLiveRoomBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView liveRoomIvCover;

  private FragmentLiveRoomBinding(@NonNull ImageView rootView, @NonNull ImageView liveRoomIvCover) {
    this.rootView = rootView;
    this.liveRoomIvCover = liveRoomIvCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail on a null root, so this check throws; the NonNull
    // annotation alone does nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException for any root that is not an ImageView; the same object
    // then fills both fields, so changes through either show in the other.
    ImageView liveRoomIvCover = (ImageView) rootView;

    return new FragmentLiveRoomBinding((ImageView) rootView, liveRoomIvCover);
  }
}
