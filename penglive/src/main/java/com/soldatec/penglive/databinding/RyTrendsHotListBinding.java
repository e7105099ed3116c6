/*
 * Wraps the ry_trends_hot_list layout so callers get its views as typed fields instead of looking
 * them up. Either inflate overload builds the view tree and hands it to bind. bind checks that the
 * text view is present and throws if it is not. The root LinearLayout is exposed both through
 * getRoot and as lySendHotTag.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class RyTrendsHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout lySendHotTag;

  @NonNull
  public final TextView tvSendHotName;

  private RyTrendsHotListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lySendHotTag, @NonNull TextView tvSendHotName) {
    this.rootView = rootView;
    this.lySendHotTag = lySendHotTag;
    this.tvSendHotName = tvSendHotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTrendsHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTrendsHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params, and attaching is done separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ry_trends_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTrendsHotListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      LinearLayout lySendHotTag = (LinearLayout) rootView;

      id = R.id.tv_send_hot_name;
      TextView tvSendHotName = rootView.findViewById(id);
      if (tvSendHotName == null) {
        break missingId;
      }

      return new RyTrendsHotListBinding((LinearLayout) rootView, lySendHotTag, tvSendHotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
