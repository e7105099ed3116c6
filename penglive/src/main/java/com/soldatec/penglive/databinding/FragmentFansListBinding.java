/*
 * Binds the fragment_fans_list layout, resolving a search field and an included block whose root
 * is wrapped by ToolSmartRyBinding.bind. inflate builds the tree and passes it to bind, which
 * either returns both references or throws naming the first id it could not find.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

/**
 * A view binding class for the layout {@code fragment_fans_list.xml}.
 */
public final class FragmentFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText fansEtSearch;

  @NonNull
  public final ToolSmartRyBinding fansInclude;

  private FragmentFansListBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText fansEtSearch, @NonNull ToolSmartRyBinding fansInclude) {
    this.rootView = rootView;
    this.fansEtSearch = fansEtSearch;
    this.fansInclude = fansInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The search field is checked first, so when both views are missing the message names
      // fans_et_search.
      id = R.id.fans_et_search;
      XEditText fansEtSearch = rootView.findViewById(id);
      if (fansEtSearch == null) {
        break missingId;
      }

      id = R.id.fans_include;
      View fansInclude = rootView.findViewById(id);
      if (fansInclude == null) {
        break missingId;
      }
      // The included root is wrapped only after its lookup succeeds, giving fansInclude the
      // block's own typed children.
      ToolSmartRyBinding binding_fansInclude = ToolSmartRyBinding.bind(fansInclude);

      return new FragmentFansListBinding((LinearLayout) rootView, fansEtSearch,
          binding_fansInclude);
    }
    // Converts the failing id to its resource name so the exception names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
