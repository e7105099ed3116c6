/*
 * Binds the activity_guild_live layout: a ToolGuildDataBinding wrapped around the view with id
 * guild_il, a LinearLayout, a RecyclerView and a SmartRefreshLayout, all under a LinearLayout
 * root. The inflate overloads build the tree and call bind, which resolves the four ids in that
 * order and wraps the included view as soon as it is found.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGuildLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same binding type used for guild_il in ActivityGuildDataBinding, built from the view under
   * that id.
   */
  @NonNull
  public final ToolGuildDataBinding guildIl;

  @NonNull
  public final LinearLayout toolLiveLyNull;

  @NonNull
  public final RecyclerView toolRecycler;

  @NonNull
  public final SmartRefreshLayout toolSmart;

  private ActivityGuildLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ToolGuildDataBinding guildIl, @NonNull LinearLayout toolLiveLyNull,
      @NonNull RecyclerView toolRecycler, @NonNull SmartRefreshLayout toolSmart) {
    this.rootView = rootView;
    this.guildIl = guildIl;
    this.toolLiveLyNull = toolLiveLyNull;
    this.toolRecycler = toolRecycler;
    this.toolSmart = toolSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guild_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, because attaching is done separately above.
    return bind(root);
  }

  @NonNull
  public static ActivityGuildLiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.guild_il;
      View guildIl = rootView.findViewById(id);
      if (guildIl == null) {
        break missingId;
      }
      // Wrapped before the later lookups, so a miss on tool_live_ly_null, tool_recycler or
      // tool_smart throws only after ToolGuildDataBinding.bind has already run.
      ToolGuildDataBinding binding_guildIl = ToolGuildDataBinding.bind(guildIl);

      id = R.id.tool_live_ly_null;
      LinearLayout toolLiveLyNull = rootView.findViewById(id);
      if (toolLiveLyNull == null) {
        break missingId;
      }

      id = R.id.tool_recycler;
      RecyclerView toolRecycler = rootView.findViewById(id);
      if (toolRecycler == null) {
        break missingId;
      }

      id = R.id.tool_smart;
      SmartRefreshLayout toolSmart = rootView.findViewById(id);
      if (toolSmart == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last; a root of another type fails with a
      // ClassCastException even when all four ids were found.
      return new ActivityGuildLiveBinding((LinearLayout) rootView, binding_guildIl, toolLiveLyNull,
          toolRecycler, toolSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
