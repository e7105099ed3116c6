/*
 * Binds the activity_guild_data layout: besides a TextView and a WebView it wraps the view with id
 * guild_il in a nested ToolGuildDataBinding, so callers reach that included layout through
 * guildIl. inflate builds the tree and calls bind, which resolves the three ids in order and
 * builds the object from them.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityGuildDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object built from the view under guild_il, not that view itself.
   */
  @NonNull
  public final ToolGuildDataBinding guildIl;

  @NonNull
  public final TextView guildTvApply;

  @NonNull
  public final WebView webGuild;

  private ActivityGuildDataBinding(@NonNull LinearLayout rootView,
      @NonNull ToolGuildDataBinding guildIl, @NonNull TextView guildTvApply,
      @NonNull WebView webGuild) {
    this.rootView = rootView;
    this.guildIl = guildIl;
    this.guildTvApply = guildTvApply;
    this.webGuild = webGuild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guild_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.guild_il;
      View guildIl = rootView.findViewById(id);
      if (guildIl == null) {
        break missingId;
      }
      // The included view is handed to ToolGuildDataBinding.bind right after it is found and
      // before the remaining lookups, so its wrapper is built only once guild_il is confirmed
      // non-null.
      ToolGuildDataBinding binding_guildIl = ToolGuildDataBinding.bind(guildIl);

      id = R.id.guild_tv_apply;
      TextView guildTvApply = rootView.findViewById(id);
      if (guildTvApply == null) {
        break missingId;
      }

      id = R.id.web_guild;
      WebView webGuild = rootView.findViewById(id);
      if (webGuild == null) {
        break missingId;
      }

      return new ActivityGuildDataBinding((LinearLayout) rootView, binding_guildIl, guildTvApply,
          webGuild);
    }
    // Only a miss in this method's own lookups reaches this point; id then holds guild_il,
    // guild_tv_apply or web_guild.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
