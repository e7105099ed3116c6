/*
 * Wraps item_voice_tag, whose root is itself the TextView exposed as tvTag. bind therefore does no
 * child lookup: it rejects null, casts the view, and stores the same object as both the root and
 * tvTag.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;

public final class ItemVoiceTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemVoiceTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_voice_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTagBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named "rootView" before the cast; a non-null view that is not a
    // TextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is the only view, so tvTag and getRoot return the
    // same instance.
    TextView tvTag = (TextView) rootView;

    return new ItemVoiceTagBinding((TextView) rootView, tvTag);
  }
}
