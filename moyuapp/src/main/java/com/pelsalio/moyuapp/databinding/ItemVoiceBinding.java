/*
 * Binds item_voice, whose FrameLayout root contains a ConstraintLayout, an ImageView, a
 * LineWaveVoiceView and two TextViews, all exposed as final fields. The inflate overloads inflate
 * the layout detached, optionally add it to the parent, and then call bind. bind searches for the
 * five children by id in a fixed order. If every search succeeds, it builds the holder; otherwise
 * the labeled block exits at the first missing view. The id of that view is then turned into a
 * resource name for a NullPointerException, so a layout edit that removes or renames an id fails
 * here rather than later.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ctlrview;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final TextView tvIsFreeMsg;

  @NonNull
  public final TextView tvTime;

  private ItemVoiceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ctlrview,
      @NonNull ImageView ivVoiceBg, @NonNull LineWaveVoiceView lvv, @NonNull TextView tvIsFreeMsg,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ctlrview = ctlrview;
    this.ivVoiceBg = ivVoiceBg;
    this.lvv = lvv;
    this.tvIsFreeMsg = tvIsFreeMsg;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it knows which lookup failed.
    int id;
    missingId: {
      // The lookups run in this order, and only the first missing view is reported even if several
      // are absent.
      id = R.id.ctlrview;
      ConstraintLayout ctlrview = (ConstraintLayout) rootView.findViewById(id);
      if (ctlrview == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = (ImageView) rootView.findViewById(id);
      // If ctlrview is found but this lookup returns null, the break leaves id equal to
      // R.id.iv_voice_bg, and the exception names that resource.
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = (LineWaveVoiceView) rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.tv_is_free_msg;
      TextView tvIsFreeMsg = (TextView) rootView.findViewById(id);
      if (tvIsFreeMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root of item_voice to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemVoiceBinding((FrameLayout) rootView, ctlrview, ivVoiceBg, lvv, tvIsFreeMsg,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
