/*
 * Binds the user-info layout: a LinearLayout root and sixteen child views, among them two
 * EditTexts, a RoundedImageView, a SuperTextView, several ImageViews, and Linear and Relative
 * layouts. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing tree to bind; both paths finish in bind. bind checks each view in a fixed order, then
 * passes them all to the private constructor. Any missing view makes bind throw before an object
 * exists, so no binding ever holds a null field. Fields are final and set only in the constructor.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

public final class ActivityLoginUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInvite;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final FrameLayout flselectimg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivnosletip;

  @NonNull
  public final LinearLayout llsexman;

  @NonNull
  public final LinearLayout llsexwman;

  @NonNull
  public final RelativeLayout rlbirthday;

  @NonNull
  public final RelativeLayout rlinvite;

  @NonNull
  public final RelativeLayout rlnick;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSexB;

  @NonNull
  public final TextView tvSexG;

  @NonNull
  public final SuperTextView tvSub;

  @NonNull
  public final TextView tvgetnickname;

  /**
   * Private; every argument comes from a bind lookup that has already been checked for null, in
   * the same order as the fields.
   */
  private ActivityLoginUserinfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInvite,
      @NonNull EditText edtNickname, @NonNull FrameLayout flselectimg, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivnosletip,
      @NonNull LinearLayout llsexman, @NonNull LinearLayout llsexwman,
      @NonNull RelativeLayout rlbirthday, @NonNull RelativeLayout rlinvite,
      @NonNull RelativeLayout rlnick, @NonNull TextView tvBirthday, @NonNull TextView tvSexB,
      @NonNull TextView tvSexG, @NonNull SuperTextView tvSub, @NonNull TextView tvgetnickname) {
    this.rootView = rootView;
    this.edtInvite = edtInvite;
    this.edtNickname = edtNickname;
    this.flselectimg = flselectimg;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivnosletip = ivnosletip;
    this.llsexman = llsexman;
    this.llsexwman = llsexwman;
    this.rlbirthday = rlbirthday;
    this.rlinvite = rlinvite;
    this.rlnick = rlnick;
    this.tvBirthday = tvBirthday;
    this.tvSexB = tvSexB;
    this.tvSexG = tvSexG;
    this.tvSub = tvSub;
    this.tvgetnickname = tvgetnickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type that bind casts the root to.
    return rootView;
  }

  @NonNull
  public static ActivityLoginUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // attachToRoot is always false, because with true the inflater would return the parent and
    // bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_login_userinfo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: each break jumps past the return with id holding the ID that failed. Falling
    // through to the end of the block means all sixteen views resolved.
    missingId: {
      id = R.id.edt_invite;
      // findViewById searches rootView and all of its descendants, returning null when the ID is
      // absent.
      EditText edtInvite = rootView.findViewById(id);
      if (edtInvite == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = rootView.findViewById(id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.flselectimg;
      FrameLayout flselectimg = rootView.findViewById(id);
      if (flselectimg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivnosletip;
      ImageView ivnosletip = rootView.findViewById(id);
      if (ivnosletip == null) {
        break missingId;
      }

      id = R.id.llsexman;
      LinearLayout llsexman = rootView.findViewById(id);
      if (llsexman == null) {
        break missingId;
      }

      id = R.id.llsexwman;
      LinearLayout llsexwman = rootView.findViewById(id);
      if (llsexwman == null) {
        break missingId;
      }

      id = R.id.rlbirthday;
      RelativeLayout rlbirthday = rootView.findViewById(id);
      if (rlbirthday == null) {
        break missingId;
      }

      id = R.id.rlinvite;
      RelativeLayout rlinvite = rootView.findViewById(id);
      if (rlinvite == null) {
        break missingId;
      }

      id = R.id.rlnick;
      RelativeLayout rlnick = rootView.findViewById(id);
      if (rlnick == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_sex_b;
      TextView tvSexB = rootView.findViewById(id);
      if (tvSexB == null) {
        break missingId;
      }

      id = R.id.tv_sex_g;
      TextView tvSexG = rootView.findViewById(id);
      if (tvSexG == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      SuperTextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvgetnickname;
      TextView tvgetnickname = rootView.findViewById(id);
      if (tvgetnickname == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. If the root is not a LinearLayout, this cast
      // throws ClassCastException even after every lookup has succeeded.
      return new ActivityLoginUserinfoBinding((LinearLayout) rootView, edtInvite, edtNickname,
          flselectimg, ivBack, ivHead, ivnosletip, llsexman, llsexwman, rlbirthday, rlinvite,
          rlnick, tvBirthday, tvSexB, tvSexG, tvSub, tvgetnickname);
    }
    // Lookups stop at the first failure, so only one name is reported. For example, if everything
    // through iv_head is present but ivnosletip is absent, the sixth check breaks with id =
    // R.id.ivnosletip, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
