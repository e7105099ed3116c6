/*
 * Provides typed access to the dlg_live_pk layout: a LinearLayout root containing a RecyclerView
 * and a close LinearLayout. inflate builds the tree and passes it to bind. bind checks the list
 * first and the close container second, returns a binding only when both exist, and otherwise
 * names the first missing one.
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

public final class DlgLivePkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView livePkDlgRv;

  @NonNull
  public final LinearLayout livePkLyDlgClose;

  private DlgLivePkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView livePkDlgRv,
      @NonNull LinearLayout livePkLyDlgClose) {
    this.rootView = rootView;
    this.livePkDlgRv = livePkDlgRv;
    this.livePkLyDlgClose = livePkLyDlgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLivePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_live_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLivePkBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the last ID searched. If the list is missing, the close container is
    // never looked up and only the list's ID is reported.
    missingId: {
      id = R.id.live_pk_dlg_rv;
      RecyclerView livePkDlgRv = rootView.findViewById(id);
      if (livePkDlgRv == null) {
        break missingId;
      }

      id = R.id.live_pk_ly_dlg_close;
      LinearLayout livePkLyDlgClose = rootView.findViewById(id);
      if (livePkLyDlgClose == null) {
        break missingId;
      }

      // The binding's RecyclerView comes without an adapter or layout manager from this code; the
      // caller sets those up.
      return new DlgLivePkBinding((LinearLayout) rootView, livePkDlgRv, livePkLyDlgClose);
    }
    // getResourceName resolves the failing ID through the root's Resources, so the message shows
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
