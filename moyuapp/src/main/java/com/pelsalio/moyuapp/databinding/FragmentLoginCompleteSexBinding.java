/*
 * Gives typed access to the views of fragment_login_complete_sex: two text views for the man and
 * woman choices and a next button. The inflate overloads inflate the layout unattached and hand
 * its root to bind. bind finds each view by id and throws, naming the id, on the first one that is
 * absent. The root is cast to ConstraintLayout.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

public final class FragmentLoginCompleteSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final SuperTextView tvNext;

  @NonNull
  public final TextView tvWoman;

  private FragmentLoginCompleteSexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMan,
      @NonNull SuperTextView tvNext, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvNext = tvNext;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCompleteSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCompleteSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its own root comes back. addView then attaches it
    // only on request, so bind never sees the parent.
    View root = inflater.inflate(R.layout.fragment_login_complete_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCompleteSexBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with id still naming that view.
    int id;
    missingId: {
      // The order tv_man, tv_next, tv_woman decides which id the error names when more than one
      // view is missing.
      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_next;
      SuperTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must really be a ConstraintLayout or
      // this cast throws.
      return new FragmentLoginCompleteSexBinding((ConstraintLayout) rootView, tvMan, tvNext,
          tvWoman);
    }
    // id is left at the view that failed; its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
