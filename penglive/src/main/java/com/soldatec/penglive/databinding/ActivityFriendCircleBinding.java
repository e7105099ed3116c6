/*
 * Binds the activity_friend_circle layout, whose RelativeLayout root holds a RecyclerView and a
 * TextView. inflate builds the tree and passes it to bind, which looks up both views by id and
 * stores them with the root; getRoot returns that RelativeLayout.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityFriendCircleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView friendDataRv;

  @NonNull
  public final TextView tvFriendDataDis;

  private ActivityFriendCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView friendDataRv, @NonNull TextView tvFriendDataDis) {
    this.rootView = rootView;
    this.friendDataRv = friendDataRv;
    this.tvFriendDataDis = tvFriendDataDis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendCircleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Reaching the end of the block is impossible once every lookup succeeds, since the method
    // returns inside it; leaving it happens only through a break, so the two lines after it run
    // only on a missing view.
    missingId: {
      id = R.id.friend_data_rv;
      RecyclerView friendDataRv = rootView.findViewById(id);
      if (friendDataRv == null) {
        break missingId;
      }

      id = R.id.tv_friend_data_dis;
      TextView tvFriendDataDis = rootView.findViewById(id);
      if (tvFriendDataDis == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException, after both ids were found.
      return new ActivityFriendCircleBinding((RelativeLayout) rootView, friendDataRv,
          tvFriendDataDis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
