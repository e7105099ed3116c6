/*
 * Wraps the tool_guild_data layout, exposing its RelativeLayout root plus an image view, a
 * LinearLayout and six text views as typed fields. The inflate overloads build the tree and call
 * bind, and bind can also take a view created elsewhere. bind resolves all eight children one
 * after another, sharing one id variable so that whichever lookup fails first names itself in the
 * NullPointerException. On success it returns a holder whose final fields keep pointing at those
 * views.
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

public final class ToolGuildDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guildLiveIvHead;

  @NonNull
  public final LinearLayout guildLiveLyData;

  @NonNull
  public final TextView guildLiveTvGuildId;

  @NonNull
  public final TextView guildLiveTvMsg;

  @NonNull
  public final TextView guildLiveTvName;

  @NonNull
  public final TextView guildLiveTvSumAnchor;

  @NonNull
  public final TextView guildLiveTvSumPeople;

  @NonNull
  public final TextView guildLiveTvUserId;

  /**
   * Argument order must match the call in bind. Six parameters share the TextView type, so
   * swapping two of them compiles but binds the wrong views.
   */
  private ToolGuildDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guildLiveIvHead, @NonNull LinearLayout guildLiveLyData,
      @NonNull TextView guildLiveTvGuildId, @NonNull TextView guildLiveTvMsg,
      @NonNull TextView guildLiveTvName, @NonNull TextView guildLiveTvSumAnchor,
      @NonNull TextView guildLiveTvSumPeople, @NonNull TextView guildLiveTvUserId) {
    this.rootView = rootView;
    this.guildLiveIvHead = guildLiveIvHead;
    this.guildLiveLyData = guildLiveLyData;
    this.guildLiveTvGuildId = guildLiveTvGuildId;
    this.guildLiveTvMsg = guildLiveTvMsg;
    this.guildLiveTvName = guildLiveTvName;
    this.guildLiveTvSumAnchor = guildLiveTvSumAnchor;
    this.guildLiveTvSumPeople = guildLiveTvSumPeople;
    this.guildLiveTvUserId = guildLiveTvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolGuildDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolGuildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.tool_guild_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolGuildDataBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Each lookup searches the whole subtree under rootView, and order matters only for which id
    // is reported. If guild_live_tv_msg and guild_live_tv_user_id are both absent, the break comes
    // at guild_live_tv_msg and the later lookups never run.
    missingId: {
      id = R.id.guild_live_iv_head;
      ImageView guildLiveIvHead = rootView.findViewById(id);
      if (guildLiveIvHead == null) {
        break missingId;
      }

      id = R.id.guild_live_ly_data;
      LinearLayout guildLiveLyData = rootView.findViewById(id);
      if (guildLiveLyData == null) {
        break missingId;
      }

      id = R.id.guild_live_tv_guild_id;
      TextView guildLiveTvGuildId = rootView.findViewById(id);
      if (guildLiveTvGuildId == null) {
        break missingId;
      }

      id = R.id.guild_live_tv_msg;
      TextView guildLiveTvMsg = rootView.findViewById(id);
      if (guildLiveTvMsg == null) {
        break missingId;
      }

      id = R.id.guild_live_tv_name;
      TextView guildLiveTvName = rootView.findViewById(id);
      if (guildLiveTvName == null) {
        break missingId;
      }

      id = R.id.guild_live_tv_sum_anchor;
      TextView guildLiveTvSumAnchor = rootView.findViewById(id);
      if (guildLiveTvSumAnchor == null) {
        break missingId;
      }

      id = R.id.guild_live_tv_sum_people;
      TextView guildLiveTvSumPeople = rootView.findViewById(id);
      if (guildLiveTvSumPeople == null) {
        break missingId;
      }

      id = R.id.guild_live_tv_user_id;
      TextView guildLiveTvUserId = rootView.findViewById(id);
      if (guildLiveTvUserId == null) {
        break missingId;
      }

      return new ToolGuildDataBinding((RelativeLayout) rootView, guildLiveIvHead, guildLiveLyData,
          guildLiveTvGuildId, guildLiveTvMsg, guildLiveTvName, guildLiveTvSumAnchor,
          guildLiveTvSumPeople, guildLiveTvUserId);
    }
    // The numeric id is turned into its full resource name, so the exception names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
