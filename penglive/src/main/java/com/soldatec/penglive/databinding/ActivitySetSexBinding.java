/*
 * Binds the activity_set_sex layout to seven views under a LinearLayout root: an ImageView, a
 * RadioGroup, two RadioButtons, an XEditText and two TextViews. inflate builds the tree and calls
 * bind. bind looks up each ID in order and throws on the first one not found, so an instance
 * exists only when all seven views are present.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivitySetSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView setSexIvHead;

  /**
   * A RadioGroup. The two RadioButton fields below are looked up separately by ID, and bind does
   * not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup setSexSum;

  @NonNull
  public final TextView setSexTvBirthday;

  @NonNull
  public final XEditText setSexXtNick;

  @NonNull
  public final RadioButton sexRtMan;

  @NonNull
  public final RadioButton sexRtWuman;

  @NonNull
  public final TextView sexTvSure;

  private ActivitySetSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView setSexIvHead,
      @NonNull RadioGroup setSexSum, @NonNull TextView setSexTvBirthday,
      @NonNull XEditText setSexXtNick, @NonNull RadioButton sexRtMan,
      @NonNull RadioButton sexRtWuman, @NonNull TextView sexTvSure) {
    this.rootView = rootView;
    this.setSexIvHead = setSexIvHead;
    this.setSexSum = setSexSum;
    this.setSexTvBirthday = setSexTvBirthday;
    this.setSexXtNick = setSexXtNick;
    this.sexRtMan = sexRtMan;
    this.sexRtWuman = sexRtWuman;
    this.sexTvSure = sexTvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_set_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order. For example, if sex_rt_wuman is absent, the first five
    // pass, sex_tv_sure is never searched, and the message names sex_rt_wuman.
    missingId: {
      id = R.id.set_sex_iv_head;
      ImageView setSexIvHead = rootView.findViewById(id);
      if (setSexIvHead == null) {
        break missingId;
      }

      id = R.id.set_sex_sum;
      RadioGroup setSexSum = rootView.findViewById(id);
      if (setSexSum == null) {
        break missingId;
      }

      id = R.id.set_sex_tv_birthday;
      TextView setSexTvBirthday = rootView.findViewById(id);
      if (setSexTvBirthday == null) {
        break missingId;
      }

      id = R.id.set_sex_xt_nick;
      XEditText setSexXtNick = rootView.findViewById(id);
      if (setSexXtNick == null) {
        break missingId;
      }

      // Both radio buttons are required; if either one is missing, binding stops.
      id = R.id.sex_rt_man;
      RadioButton sexRtMan = rootView.findViewById(id);
      if (sexRtMan == null) {
        break missingId;
      }

      id = R.id.sex_rt_wuman;
      RadioButton sexRtWuman = rootView.findViewById(id);
      if (sexRtWuman == null) {
        break missingId;
      }

      id = R.id.sex_tv_sure;
      TextView sexTvSure = rootView.findViewById(id);
      if (sexTvSure == null) {
        break missingId;
      }

      return new ActivitySetSexBinding((LinearLayout) rootView, setSexIvHead, setSexSum,
          setSexTvBirthday, setSexXtNick, sexRtMan, sexRtWuman, sexTvSure);
    }
    // getResourceName gives the entry name of the failed ID for the message, and the exception is
    // a NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
