/*
 * Wraps the item_call_history_view layout, whose root is itself the only view, so
 * tvCallEvaluteStatus and getRoot() return the same TextView.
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

public final class ItemCallHistoryViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCallEvaluteStatus;

  private ItemCallHistoryViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvCallEvaluteStatus) {
    this.rootView = rootView;
    this.tvCallEvaluteStatus = tvCallEvaluteStatus;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always gets the layout root
    // rather than parent. parent must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_call_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvCallEvaluteStatus = (TextView) rootView;

    return new ItemCallHistoryViewBinding((TextView) rootView, tvCallEvaluteStatus);
  }
}
