/*
 * Binds the dlg_live_beauty layout to a RelativeLayout root, also exposed as liveBeautyRy, and a
 * MeiHuBeautyControl child. inflate creates the tree and bind checks the one required child before
 * building the binding. When that child is absent, bind throws a NullPointerException naming its
 * ID.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meihu.beauty.views.MeiHuBeautyControl;
import com.soldatec.penglive.R;

public final class DlgLiveBeautyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout liveBeautyRy;

  @NonNull
  public final MeiHuBeautyControl liveStartBeauty;

  private DlgLiveBeautyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout liveBeautyRy, @NonNull MeiHuBeautyControl liveStartBeauty) {
    this.rootView = rootView;
    this.liveBeautyRy = liveBeautyRy;
    this.liveStartBeauty = liveStartBeauty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLiveBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLiveBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root size itself as that container's child. The
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_live_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLiveBeautyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the liveBeautyRy field, so no lookup or null check is needed for it.
      // This cast runs before id is assigned, and a wrong root type fails with ClassCastException.
      RelativeLayout liveBeautyRy = (RelativeLayout) rootView;

      id = R.id.live_start_beauty;
      MeiHuBeautyControl liveStartBeauty = rootView.findViewById(id);
      if (liveStartBeauty == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the liveBeautyRy slots.
      return new DlgLiveBeautyBinding((RelativeLayout) rootView, liveBeautyRy, liveStartBeauty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
