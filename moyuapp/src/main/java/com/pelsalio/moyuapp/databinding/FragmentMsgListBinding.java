/*
 * Collects the views of fragment_msg_list, whose root is a RelativeLayout, into typed fields: a
 * RewardLayout, a notification row, a SmartRefreshLayout and the message RecyclerView. inflate
 * inflates the layout detached, attaches it on request and passes the root to bind. bind looks up
 * each id in turn and throws with the id's name on the first miss, so a returned holder always has
 * all four views.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.reward.RewardLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMsgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RewardLayout layoutReward;

  @NonNull
  public final RelativeLayout llOpenNotify;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  private FragmentMsgListBinding(@NonNull RelativeLayout rootView,
      @NonNull RewardLayout layoutReward, @NonNull RelativeLayout llOpenNotify,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.layoutReward = layoutReward;
    this.llOpenNotify = llOpenNotify;
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own RelativeLayout root. Attaching is done by hand below
    // so that bind never receives the parent.
    View root = inflater.inflate(R.layout.fragment_msg_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgListBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with id still naming that view.
    int id;
    missingId: {
      // Order matters for error reporting: with several views absent, only the first in this
      // sequence appears in the message.
      id = R.id.layout_reward;
      RewardLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.ll_open_notify;
      // Here ll_open_notify is typed as RelativeLayout, matching this layout. Other layouts may
      // use the same id for a different view class.
      RelativeLayout llOpenNotify = rootView.findViewById(id);
      if (llOpenNotify == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top element has that class.
      return new FragmentMsgListBinding((RelativeLayout) rootView, layoutReward, llOpenNotify,
          refreshLayout, rvMessage);
    }
    // id still holds the view whose lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
