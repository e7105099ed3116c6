/*
 * Binds the fragment_consume_record_list layout by finding three text views and an included block
 * by id, then wrapping the block's root with ToolSmartRyBinding.bind so recordInclude exposes that
 * block's own typed children. Both inflate overloads funnel into bind, and any missing id ends in
 * an exception naming it, so a returned binding has every field filled.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

/**
 * A view binding class for the layout {@code fragment_consume_record_list.xml}.
 */
public final class FragmentConsumeRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a plain View, because the included root is wrapped by
   * ToolSmartRyBinding.bind.
   */
  @NonNull
  public final ToolSmartRyBinding recordInclude;

  @NonNull
  public final TextView recordTvMoneySum;

  @NonNull
  public final TextView recordTvMouth;

  @NonNull
  public final TextView recordTvType;

  private FragmentConsumeRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolSmartRyBinding recordInclude, @NonNull TextView recordTvMoneySum,
      @NonNull TextView recordTvMouth, @NonNull TextView recordTvType) {
    this.rootView = rootView;
    this.recordInclude = recordInclude;
    this.recordTvMoneySum = recordTvMoneySum;
    this.recordTvMouth = recordTvMouth;
    this.recordTvType = recordTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed only for layout params; attaching happens below and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consume_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeRecordListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The include is found by the id given on its include tag, and it is wrapped right after the
      // lookup succeeds, before the three text views are checked.
      id = R.id.record_include;
      View recordInclude = rootView.findViewById(id);
      if (recordInclude == null) {
        break missingId;
      }
      ToolSmartRyBinding binding_recordInclude = ToolSmartRyBinding.bind(recordInclude);

      id = R.id.record_tv_money_sum;
      TextView recordTvMoneySum = rootView.findViewById(id);
      if (recordTvMoneySum == null) {
        break missingId;
      }

      id = R.id.record_tv_mouth;
      TextView recordTvMouth = rootView.findViewById(id);
      if (recordTvMouth == null) {
        break missingId;
      }

      id = R.id.record_tv_type;
      TextView recordTvType = rootView.findViewById(id);
      if (recordTvType == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout outer element; any other view type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentConsumeRecordListBinding((LinearLayout) rootView, binding_recordInclude,
          recordTvMoneySum, recordTvMouth, recordTvType);
    }
    // The resource name, not the raw integer, goes into the message, e.g. ending in
    // id/record_tv_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
