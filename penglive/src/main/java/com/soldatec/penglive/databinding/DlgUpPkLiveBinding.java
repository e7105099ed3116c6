/*
 * Exposes the dlg_up_pk_live views as final fields: two ImageViews and four TextViews under a
 * LinearLayout root. inflate builds the view tree from the layout and hands it to bind. bind
 * resolves all six ids in a fixed order and either builds the binding or throws, naming the first
 * missing id. After that the views are reached through the fields, with no further searches of the
 * tree.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * Views of the dlg_up_pk_live layout; every field is non-null once bind returns.
 */
public final class DlgUpPkLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pkIvDlgHead;

  @NonNull
  public final TextView pkTvDlgCancel;

  @NonNull
  public final ImageView pkTvDlgIcon;

  @NonNull
  public final TextView pkTvDlgName;

  @NonNull
  public final TextView pkTvDlgSubmit;

  @NonNull
  public final TextView pkTvDlgTime;

  /**
   * Takes the root plus the six views in the order bind finds them. Nothing is checked here, so
   * bind is the only place that ensures the views are non-null.
   */
  private DlgUpPkLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView pkIvDlgHead,
      @NonNull TextView pkTvDlgCancel, @NonNull ImageView pkTvDlgIcon,
      @NonNull TextView pkTvDlgName, @NonNull TextView pkTvDlgSubmit,
      @NonNull TextView pkTvDlgTime) {
    this.rootView = rootView;
    this.pkIvDlgHead = pkIvDlgHead;
    this.pkTvDlgCancel = pkTvDlgCancel;
    this.pkTvDlgIcon = pkTvDlgIcon;
    this.pkTvDlgName = pkTvDlgName;
    this.pkTvDlgSubmit = pkTvDlgSubmit;
    this.pkTvDlgTime = pkTvDlgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpPkLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created detached and the root's layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUpPkLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_up_pk_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpPkLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it names the view that failed. For
    // instance, a layout lacking pk_tv_dlg_name stops after three successful lookups and reports
    // pk_tv_dlg_name.
    missingId: {
      id = R.id.pk_iv_dlg_head;
      ImageView pkIvDlgHead = rootView.findViewById(id);
      if (pkIvDlgHead == null) {
        break missingId;
      }

      id = R.id.pk_tv_dlg_cancel;
      TextView pkTvDlgCancel = rootView.findViewById(id);
      if (pkTvDlgCancel == null) {
        break missingId;
      }

      id = R.id.pk_tv_dlg_icon;
      ImageView pkTvDlgIcon = rootView.findViewById(id);
      if (pkTvDlgIcon == null) {
        break missingId;
      }

      id = R.id.pk_tv_dlg_name;
      TextView pkTvDlgName = rootView.findViewById(id);
      if (pkTvDlgName == null) {
        break missingId;
      }

      id = R.id.pk_tv_dlg_submit;
      TextView pkTvDlgSubmit = rootView.findViewById(id);
      if (pkTvDlgSubmit == null) {
        break missingId;
      }

      id = R.id.pk_tv_dlg_time;
      TextView pkTvDlgTime = rootView.findViewById(id);
      if (pkTvDlgTime == null) {
        break missingId;
      }

      return new DlgUpPkLiveBinding((LinearLayout) rootView, pkIvDlgHead, pkTvDlgCancel,
          pkTvDlgIcon, pkTvDlgName, pkTvDlgSubmit, pkTvDlgTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
