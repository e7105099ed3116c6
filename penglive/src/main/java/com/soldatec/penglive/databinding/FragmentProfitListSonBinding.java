/*
 * Binds the fragment_profit_list_son layout: a FrameLayout root around one RecyclerView. The
 * inflate overloads create the tree and call bind. bind finds profit_son_rv and casts the root, or
 * throws a NullPointerException that names profit_son_rv when that view is absent.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class FragmentProfitListSonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this list; the caller supplies them.
   */
  @NonNull
  public final RecyclerView profitSonRv;

  private FragmentProfitListSonBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView profitSonRv) {
    this.rootView = rootView;
    this.profitSonRv = profitSonRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitListSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitListSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's FrameLayout root; when
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profit_list_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitListSonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profit_son_rv;
      RecyclerView profitSonRv = (RecyclerView) rootView.findViewById(id);
      // A null result means the layout has no view with this id, and control jumps past the return
      // to the failure path.
      if (profitSonRv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws a
      // ClassCastException.
      return new FragmentProfitListSonBinding((FrameLayout) rootView, profitSonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
