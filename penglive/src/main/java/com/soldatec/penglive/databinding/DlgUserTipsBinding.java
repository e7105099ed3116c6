/*
 * Binds the dlg_user_tips layout, a LinearLayout root with four TextViews, to final fields.
 * inflate creates the tree and passes it to bind. bind looks up the four ids one after another and
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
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
 * Views of the dlg_user_tips layout; every field is non-null once bind returns.
 */
public final class DlgUserTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userDlgTvCancel;

  @NonNull
  public final TextView userDlgTvFollow;

  @NonNull
  public final TextView userDlgTvJb;

  @NonNull
  public final TextView userDlgTvLh;

  /**
   * Called only from bind, after every lookup has returned a view, so no argument here is ever
   * null.
   */
  private DlgUserTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView userDlgTvCancel,
      @NonNull TextView userDlgTvFollow, @NonNull TextView userDlgTvJb,
      @NonNull TextView userDlgTvLh) {
    this.rootView = rootView;
    this.userDlgTvCancel = userDlgTvCancel;
    this.userDlgTvFollow = userDlgTvFollow;
    this.userDlgTvJb = userDlgTvJb;
    this.userDlgTvLh = userDlgTvLh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUserTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUserTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. Attaching happens below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dlg_user_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUserTipsBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so the views may sit at any depth.
    // The order matters only for the error: if both user_dlg_tv_jb and user_dlg_tv_lh are missing,
    // only user_dlg_tv_jb is reported.
    missingId: {
      id = R.id.user_dlg_tv_cancel;
      TextView userDlgTvCancel = rootView.findViewById(id);
      if (userDlgTvCancel == null) {
        break missingId;
      }

      id = R.id.user_dlg_tv_follow;
      TextView userDlgTvFollow = rootView.findViewById(id);
      if (userDlgTvFollow == null) {
        break missingId;
      }

      id = R.id.user_dlg_tv_jb;
      TextView userDlgTvJb = rootView.findViewById(id);
      if (userDlgTvJb == null) {
        break missingId;
      }

      id = R.id.user_dlg_tv_lh;
      TextView userDlgTvLh = rootView.findViewById(id);
      if (userDlgTvLh == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of a binding being returned.
      return new DlgUserTipsBinding((LinearLayout) rootView, userDlgTvCancel, userDlgTvFollow,
          userDlgTvJb, userDlgTvLh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
