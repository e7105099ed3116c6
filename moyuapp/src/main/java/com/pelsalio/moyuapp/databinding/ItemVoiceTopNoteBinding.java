/*
 * Wraps item_voice_top_note, whose root is a single TextView that is exposed as tvContent. bind
 * looks up no children: it checks the view for null, casts it, and stores it both as the root and
 * as tvContent, so the two always refer to one object.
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

public final class ItemVoiceTopNoteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemVoiceTopNoteBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTopNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTopNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but no attachment; addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_top_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTopNoteBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException named "rootView"; a view that is not a
    // TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvContent = (TextView) rootView;

    return new ItemVoiceTopNoteBinding((TextView) rootView, tvContent);
  }
}
