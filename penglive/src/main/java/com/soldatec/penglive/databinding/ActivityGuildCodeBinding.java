/*
 * Gives typed access to the activity_guild_code layout: two TextViews and a WebView under a
 * LinearLayout root. The inflate overloads create the tree and call bind, which requires all three
 * ids and otherwise throws a NullPointerException naming the first one it could not find.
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

public final class ActivityGuildCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeWrite;

  @NonNull
  public final TextView tvGuildCode;

  @NonNull
  public final WebView webCode;

  private ActivityGuildCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCodeWrite, @NonNull TextView tvGuildCode, @NonNull WebView webCode) {
    this.rootView = rootView;
    this.tvCodeWrite = tvCodeWrite;
    this.tvGuildCode = tvGuildCode;
    this.webCode = webCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container: the layout_ attributes on the root
    // element of the XML are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guild_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Order of lookups is tv_code_write, tv_guild_code, web_code; if the first two are present but
    // web_code is absent, id equals R.id.web_code at the break and that name goes into the
    // message.
    missingId: {
      id = R.id.tv_code_write;
      TextView tvCodeWrite = rootView.findViewById(id);
      if (tvCodeWrite == null) {
        break missingId;
      }

      id = R.id.tv_guild_code;
      TextView tvGuildCode = rootView.findViewById(id);
      if (tvGuildCode == null) {
        break missingId;
      }

      id = R.id.web_code;
      WebView webCode = rootView.findViewById(id);
      if (webCode == null) {
        break missingId;
      }

      return new ActivityGuildCodeBinding((LinearLayout) rootView, tvCodeWrite, tvGuildCode,
          webCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
