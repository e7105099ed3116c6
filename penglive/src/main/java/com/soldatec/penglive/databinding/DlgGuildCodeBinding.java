/*
 * Binds the dlg_guild_code layout: a RelativeLayout root with cancel and confirm TextViews, a
 * close LinearLayout and a VerificationCodeView. inflate produces the view tree and bind resolves
 * all four children by ID in a fixed order. bind returns a binding only if every child exists, and
 * otherwise throws a NullPointerException naming the first one not found. Callers then work with
 * the typed fields, including guildEtCode directly as a VerificationCodeView, with no casting of
 * their own.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.input.VerificationCodeView;
import com.soldatec.penglive.R;

public final class DlgGuildCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgTvCodeCancel;

  @NonNull
  public final TextView dlgTvCodeSure;

  @NonNull
  public final VerificationCodeView guildEtCode;

  @NonNull
  public final LinearLayout guildLyDlgClose;

  private DlgGuildCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView dlgTvCodeCancel,
      @NonNull TextView dlgTvCodeSure, @NonNull VerificationCodeView guildEtCode,
      @NonNull LinearLayout guildLyDlgClose) {
    this.rootView = rootView;
    this.dlgTvCodeCancel = dlgTvCodeCancel;
    this.dlgTvCodeSure = dlgTvCodeSure;
    this.guildEtCode = guildEtCode;
    this.guildLyDlgClose = guildLyDlgClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGuildCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGuildCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Adding to parent is a separate step, so
    // a caller that asks to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.dlg_guild_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGuildCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it always holds the ID that failed. That
    // lets the code after the block report the correct view without tracking which step stopped.
    missingId: {
      id = R.id.dlg_tv_code_cancel;
      TextView dlgTvCodeCancel = rootView.findViewById(id);
      if (dlgTvCodeCancel == null) {
        break missingId;
      }

      id = R.id.dlg_tv_code_sure;
      TextView dlgTvCodeSure = rootView.findViewById(id);
      if (dlgTvCodeSure == null) {
        break missingId;
      }

      id = R.id.guild_et_code;
      // The generic findViewById infers VerificationCodeView from the variable. If a view with
      // this ID exists but has another type, the assignment throws ClassCastException instead of
      // reaching the missing-view path.
      VerificationCodeView guildEtCode = rootView.findViewById(id);
      if (guildEtCode == null) {
        break missingId;
      }

      id = R.id.guild_ly_dlg_close;
      LinearLayout guildLyDlgClose = rootView.findViewById(id);
      if (guildLyDlgClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type stored in rootView and returned by
      // getRoot.
      return new DlgGuildCodeBinding((RelativeLayout) rootView, dlgTvCodeCancel, dlgTvCodeSure,
          guildEtCode, guildLyDlgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
