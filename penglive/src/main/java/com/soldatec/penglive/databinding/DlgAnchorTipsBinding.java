/*
 * Exposes the dlg_anchor_tips layout as a typed object holding its root RelativeLayout and three
 * TextViews, so callers need no lookups of their own. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by ID, either returns a complete binding or
 * throws, and can also be used on a view that was inflated elsewhere. Every field is final and set
 * once by the private constructor, so a binding stays tied to the tree it was created from.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class DlgAnchorTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAnchorTipsTitle;

  @NonNull
  public final TextView tvDlgAnchorAgreeNo;

  @NonNull
  public final TextView tvDlgAnchorAgreeYes;

  private DlgAnchorTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAnchorTipsTitle, @NonNull TextView tvDlgAnchorAgreeNo,
      @NonNull TextView tvDlgAnchorAgreeYes) {
    this.rootView = rootView;
    this.tvAnchorTipsTitle = tvAnchorTipsTitle;
    this.tvDlgAnchorAgreeNo = tvDlgAnchorAgreeNo;
    this.tvDlgAnchorAgreeYes = tvDlgAnchorAgreeYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAnchorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAnchorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater uses parent only to build the root's layout
    // params. Attaching happens in the addView below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_anchor_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAnchorTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just
    // searched. For example, if the title is found but tv_dlg_anchor_agree_no is not, id now holds
    // the no-button ID and the exception names that view.
    missingId: {
      id = R.id.tv_anchor_tips_title;
      TextView tvAnchorTipsTitle = rootView.findViewById(id);
      if (tvAnchorTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_dlg_anchor_agree_no;
      TextView tvDlgAnchorAgreeNo = rootView.findViewById(id);
      if (tvDlgAnchorAgreeNo == null) {
        break missingId;
      }

      id = R.id.tv_dlg_anchor_agree_yes;
      TextView tvDlgAnchorAgreeYes = rootView.findViewById(id);
      if (tvDlgAnchorAgreeYes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type would throw
      // ClassCastException here rather than the missing-view error.
      return new DlgAnchorTipsBinding((RelativeLayout) rootView, tvAnchorTipsTitle, tvDlgAnchorAgreeNo,
          tvDlgAnchorAgreeYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
