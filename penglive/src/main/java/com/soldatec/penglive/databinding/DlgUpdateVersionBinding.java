/*
 * Binds the dlg_update_version layout: a LinearLayout root holding three TextViews. bind performs
 * the lookups once and stores them, so later access goes through the fields rather than through
 * findViewById. inflate only creates the tree, optionally attaches it, and delegates to bind.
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

/**
 * Views of the dlg_update_version layout; every field is non-null once bind returns.
 */
public final class DlgUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvVersionUpdateCancel;

  @NonNull
  public final TextView tvVersionUpdateSure;

  private DlgUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvVersionUpdateCancel, @NonNull TextView tvVersionUpdateSure) {
    this.rootView = rootView;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersionUpdateCancel = tvVersionUpdateCancel;
    this.tvVersionUpdateSure = tvVersionUpdateSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the layout params that parent
    // generates. The addView below attaches it only when asked, and attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in field order and the first absent one ends the search. A tree
    // with only tv_update_content present reports tv_version_update_cancel.
    missingId: {
      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_version_update_cancel;
      TextView tvVersionUpdateCancel = rootView.findViewById(id);
      if (tvVersionUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_version_update_sure;
      TextView tvVersionUpdateSure = rootView.findViewById(id);
      if (tvVersionUpdateSure == null) {
        break missingId;
      }

      return new DlgUpdateVersionBinding((LinearLayout) rootView, tvUpdateContent,
          tvVersionUpdateCancel, tvVersionUpdateSure);
    }
    // Reached only through a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
