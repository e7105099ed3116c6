/*
 * Wraps the smart_tab_textview layout, whose root is itself the only bound view, a TextView.
 * inflate builds the view and passes it to bind, which needs no id lookups.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class SmartTabTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, since bind casts the root for both.
   */
  @NonNull
  public final TextView tvSmartTab;

  private SmartTabTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvSmartTab) {
    this.rootView = rootView;
    this.tvSmartTab = tvSmartTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_tab_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartTabTextviewBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation, so a null from a caller without null checks fails
    // with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSmartTab = (TextView) rootView;

    return new SmartTabTextviewBinding((TextView) rootView, tvSmartTab);
  }
}
