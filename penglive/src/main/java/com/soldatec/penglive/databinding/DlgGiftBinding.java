/*
 * Gives typed access to the dlg_gift layout, which needs just one child, a TextView, under a
 * LinearLayout root. inflate creates the tree and bind checks that the single ID is present before
 * building the binding, or throws if it is absent.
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

public final class DlgGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDlgPhoto;

  private DlgGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDlgPhoto) {
    this.rootView = rootView;
    this.tvDlgPhoto = tvDlgPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled here by addView rather than by the inflater, so a true attachToParent
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dlg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGiftBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labelled-block pattern, so the missing-view message has the
    // same form as in the other bindings.
    missingId: {
      id = R.id.tv_dlg_photo;
      TextView tvDlgPhoto = rootView.findViewById(id);
      if (tvDlgPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DlgGiftBinding((LinearLayout) rootView, tvDlgPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
