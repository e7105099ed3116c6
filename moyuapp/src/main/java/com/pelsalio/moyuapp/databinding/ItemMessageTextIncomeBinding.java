/*
 * Wraps the view tree of R.layout.item_message_text_income, whose root is itself the only view: a
 * TextView exposed both through getRoot and through tvIncome. bind does no id lookups. A null view
 * fails with a NullPointerException, and a view that is not a TextView fails the cast.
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

public final class ItemMessageTextIncomeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final TextView tvIncome;

  private ItemMessageTextIncomeBinding(@NonNull TextView rootView, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent directly, so parent must be non-null then;
   * otherwise parent only supplies LayoutParams.
   */
  @NonNull
  public static ItemMessageTextIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_text_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextIncomeBinding bind(@NonNull View rootView) {
    // With no id to look up, there is no missing-view path; the only check is that a view was
    // passed at all, and the message names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast to TextView; a layout whose root is another widget type throws
    // ClassCastException here.
    TextView tvIncome = (TextView) rootView;

    return new ItemMessageTextIncomeBinding((TextView) rootView, tvIncome);
  }
}
