/*
 * Binds the dlg_live_type layout, a LinearLayout root with a RecyclerView and a close
 * LinearLayout. inflate creates the tree and bind resolves the list and then the close container
 * by ID, returning a binding only when both are found. If either is absent, bind throws a
 * NullPointerException naming the first missing one.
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

public final class DlgLiveTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView liveDlgRv;

  @NonNull
  public final LinearLayout liveLyDlgClose;

  private DlgLiveTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView liveDlgRv,
      @NonNull LinearLayout liveLyDlgClose) {
    this.rootView = rootView;
    this.liveDlgRv = liveDlgRv;
    this.liveLyDlgClose = liveLyDlgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is passed as false, the root is added to parent only by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_live_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLiveTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit, the throw below, with id already set
    // to the ID that failed.
    missingId: {
      id = R.id.live_dlg_rv;
      // The RecyclerView is returned as found, with no adapter or layout manager set by this code.
      RecyclerView liveDlgRv = rootView.findViewById(id);
      if (liveDlgRv == null) {
        break missingId;
      }

      id = R.id.live_ly_dlg_close;
      LinearLayout liveLyDlgClose = rootView.findViewById(id);
      if (liveLyDlgClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DlgLiveTypeBinding((LinearLayout) rootView, liveDlgRv, liveLyDlgClose);
    }
    // getResourceName needs a valid ID. Here id always holds one of the two R.id values assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
