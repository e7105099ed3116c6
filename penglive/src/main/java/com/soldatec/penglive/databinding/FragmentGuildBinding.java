/*
 * Binds the fragment_guild layout, whose root is a SmartRefreshLayout holding an included block, a
 * banner and a list. bind resolves these by id in order, wrapping the included root with
 * ToolAppNullBinding.bind, and throws naming the first absent id. The root itself doubles as the
 * guildLiveSmart field, so no lookup is needed for it.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

/**
 * A view binding class for the layout {@code fragment_guild.xml}.
 */
public final class FragmentGuildBinding implements ViewBinding {
  /**
   * The same object as guildLiveSmart; getRoot and that field give identical references.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding for the included block, so its children are reached through this field.
   */
  @NonNull
  public final ToolAppNullBinding guildIl;

  @NonNull
  public final Banner guildLiveBanner;

  @NonNull
  public final RecyclerView guildLiveRv;

  @NonNull
  public final SmartRefreshLayout guildLiveSmart;

  private FragmentGuildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ToolAppNullBinding guildIl, @NonNull Banner guildLiveBanner,
      @NonNull RecyclerView guildLiveRv, @NonNull SmartRefreshLayout guildLiveSmart) {
    this.rootView = rootView;
    this.guildIl = guildIl;
    this.guildLiveBanner = guildLiveBanner;
    this.guildLiveRv = guildLiveRv;
    this.guildLiveSmart = guildLiveSmart;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done below only on request; the parent here only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The included block is checked first, and wrapped as soon as it is found, before the banner
      // and list are looked up.
      id = R.id.guild_il;
      View guildIl = rootView.findViewById(id);
      if (guildIl == null) {
        break missingId;
      }
      ToolAppNullBinding binding_guildIl = ToolAppNullBinding.bind(guildIl);

      id = R.id.guild_live_banner;
      Banner guildLiveBanner = rootView.findViewById(id);
      if (guildLiveBanner == null) {
        break missingId;
      }

      id = R.id.guild_live_rv;
      RecyclerView guildLiveRv = rootView.findViewById(id);
      if (guildLiveRv == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself; if the root is some
      // other type this cast throws ClassCastException.
      SmartRefreshLayout guildLiveSmart = (SmartRefreshLayout) rootView;

      // rootView is cast a second time so both the private root and the public guildLiveSmart
      // field hold the same view.
      return new FragmentGuildBinding((SmartRefreshLayout) rootView, binding_guildIl,
          guildLiveBanner, guildLiveRv, guildLiveSmart);
    }
    // Names the missing view in the message, e.g. ending in id/guild_live_rv when only the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
