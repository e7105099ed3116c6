/*
 * Binds the activity_guild_list layout: an XEditText found by id plus the subtree under guild_il,
 * which is wrapped in a ToolSmartRyBinding. The inflate overloads create the tree and call bind,
 * which checks both ids before building the object around the LinearLayout root.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityGuildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText guildEtSearch;

  /**
   * Binding of the included layout, built in bind from the view under guild_il.
   */
  @NonNull
  public final ToolSmartRyBinding guildIl;

  private ActivityGuildListBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText guildEtSearch, @NonNull ToolSmartRyBinding guildIl) {
    this.rootView = rootView;
    this.guildEtSearch = guildEtSearch;
    this.guildIl = guildIl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guild_list, parent, false);
    // Attaching after inflation keeps the returned root the inflated view itself rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.guild_et_search;
      XEditText guildEtSearch = rootView.findViewById(id);
      if (guildEtSearch == null) {
        break missingId;
      }

      // guild_il is looked up second, so when both ids are missing the message names
      // guild_et_search; only after guild_il is found is it passed to ToolSmartRyBinding.bind.
      id = R.id.guild_il;
      View guildIl = rootView.findViewById(id);
      if (guildIl == null) {
        break missingId;
      }
      ToolSmartRyBinding binding_guildIl = ToolSmartRyBinding.bind(guildIl);

      return new ActivityGuildListBinding((LinearLayout) rootView, guildEtSearch, binding_guildIl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
