/*
 * Binds the activity_room_rule layout, exposing an EditText and a TextView under a RelativeLayout
 * root, through inflate or bind.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityRoomRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found first by bind; if it is absent, rule_tv_keep is never searched.
   */
  @NonNull
  public final EditText ruleEtContent;

  @NonNull
  public final TextView ruleTvKeep;

  private ActivityRoomRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText ruleEtContent, @NonNull TextView ruleTvKeep) {
    this.rootView = rootView;
    this.ruleEtContent = ruleEtContent;
    this.ruleTvKeep = ruleTvKeep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, and attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_room_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, the failure message names rule_et_content if the first is absent, and
    // otherwise rule_tv_keep.
    missingId: {
      id = R.id.rule_et_content;
      EditText ruleEtContent = rootView.findViewById(id);
      if (ruleEtContent == null) {
        break missingId;
      }

      id = R.id.rule_tv_keep;
      TextView ruleTvKeep = rootView.findViewById(id);
      if (ruleTvKeep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityRoomRuleBinding((RelativeLayout) rootView, ruleEtContent, ruleTvKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
