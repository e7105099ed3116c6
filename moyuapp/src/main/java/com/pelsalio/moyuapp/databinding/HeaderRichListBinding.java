/*
 * Holds direct references to the views of the header_rich_list layout so callers can fill them in
 * without repeated lookups. Both inflate overloads inflate that layout, attach it to the parent
 * only on request, and hand the root to bind. bind looks up twenty-four child views by id in a
 * fixed order and builds the binding only when all of them are found. A missing view ends the
 * lookup with a NullPointerException naming its resource, and the root is cast to
 * ConstraintLayout, so the layout's root must be that type. The views come in three parallel sets
 * whose names end in One, Two and Three.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public final class HeaderRichListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once in the constructor from a lookup that succeeded, so none
   * is null after bind returns; the three CirImageView fields are one per set.
   */
  @NonNull
  public final CirImageView civOne;

  @NonNull
  public final CirImageView civThree;

  @NonNull
  public final CirImageView civTwo;

  /**
   * Nine guidelines, three per set: each set has one gl_h guideline and two gl_v guidelines ending
   * in 1 and 2.
   */
  @NonNull
  public final Guideline glHOne;

  @NonNull
  public final Guideline glHThree;

  @NonNull
  public final Guideline glHTwo;

  @NonNull
  public final Guideline glVOne1;

  @NonNull
  public final Guideline glVOne2;

  @NonNull
  public final Guideline glVThree1;

  @NonNull
  public final Guideline glVThree2;

  @NonNull
  public final Guideline glVTwo1;

  @NonNull
  public final Guideline glVTwo2;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneU;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvThreeU;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoU;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private HeaderRichListBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView civOne,
      @NonNull CirImageView civThree, @NonNull CirImageView civTwo, @NonNull Guideline glHOne,
      @NonNull Guideline glHThree, @NonNull Guideline glHTwo, @NonNull Guideline glVOne1,
      @NonNull Guideline glVOne2, @NonNull Guideline glVThree1, @NonNull Guideline glVThree2,
      @NonNull Guideline glVTwo1, @NonNull Guideline glVTwo2, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull TextView tvNameOne,
      @NonNull TextView tvNameThree, @NonNull TextView tvNameTwo, @NonNull TextView tvOne,
      @NonNull TextView tvOneU, @NonNull TextView tvThree, @NonNull TextView tvThreeU,
      @NonNull TextView tvTwo, @NonNull TextView tvTwoU) {
    this.rootView = rootView;
    this.civOne = civOne;
    this.civThree = civThree;
    this.civTwo = civTwo;
    this.glHOne = glHOne;
    this.glHThree = glHThree;
    this.glHTwo = glHTwo;
    this.glVOne1 = glVOne1;
    this.glVOne2 = glVOne2;
    this.glVThree1 = glVThree1;
    this.glVThree2 = glVThree2;
    this.glVTwo1 = glVTwo1;
    this.glVTwo2 = glVTwo2;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvOne = tvOne;
    this.tvOneU = tvOneU;
    this.tvThree = tvThree;
    this.tvThreeU = tvThreeU;
    this.tvTwo = tvTwo;
    this.tvTwoU = tvTwoU;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRichListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's LayoutParams from, so the root's
    // XML layout attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRichListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater create LayoutParams that suit
    // the parent while leaving the view detached. addView then attaches it, so the same root
    // reaches bind whether or not it was attached.
    View root = inflater.inflate(R.layout.header_rich_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRichListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if civ_one and civ_three are found but civ_two is not, the break happens with
    // id equal to R.id.civ_two and the thrown message names that resource; the views after it are
    // never looked up.
    missingId: {
      id = R.id.civ_one;
      // findViewById checks rootView itself and then its descendants and returns the first view
      // with a matching id, so a duplicated id in the layout binds whichever view comes first.
      CirImageView civOne = rootView.findViewById(id);
      if (civOne == null) {
        break missingId;
      }

      id = R.id.civ_three;
      CirImageView civThree = rootView.findViewById(id);
      if (civThree == null) {
        break missingId;
      }

      id = R.id.civ_two;
      CirImageView civTwo = rootView.findViewById(id);
      if (civTwo == null) {
        break missingId;
      }

      id = R.id.gl_h_one;
      Guideline glHOne = rootView.findViewById(id);
      if (glHOne == null) {
        break missingId;
      }

      id = R.id.gl_h_three;
      Guideline glHThree = rootView.findViewById(id);
      if (glHThree == null) {
        break missingId;
      }

      id = R.id.gl_h_two;
      Guideline glHTwo = rootView.findViewById(id);
      if (glHTwo == null) {
        break missingId;
      }

      id = R.id.gl_v_one_1;
      Guideline glVOne1 = rootView.findViewById(id);
      if (glVOne1 == null) {
        break missingId;
      }

      id = R.id.gl_v_one_2;
      Guideline glVOne2 = rootView.findViewById(id);
      if (glVOne2 == null) {
        break missingId;
      }

      id = R.id.gl_v_three_1;
      Guideline glVThree1 = rootView.findViewById(id);
      if (glVThree1 == null) {
        break missingId;
      }

      id = R.id.gl_v_three_2;
      Guideline glVThree2 = rootView.findViewById(id);
      if (glVThree2 == null) {
        break missingId;
      }

      id = R.id.gl_v_two_1;
      Guideline glVTwo1 = rootView.findViewById(id);
      if (glVTwo1 == null) {
        break missingId;
      }

      id = R.id.gl_v_two_2;
      Guideline glVTwo2 = rootView.findViewById(id);
      if (glVTwo2 == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = rootView.findViewById(id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_three;
      TextView tvNameThree = rootView.findViewById(id);
      if (tvNameThree == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = rootView.findViewById(id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_u;
      TextView tvOneU = rootView.findViewById(id);
      if (tvOneU == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_three_u;
      TextView tvThreeU = rootView.findViewById(id);
      if (tvThreeU == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_u;
      TextView tvTwoU = rootView.findViewById(id);
      if (tvTwoU == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; many arguments share a
      // type, so a swap would still compile.
      return new HeaderRichListBinding((ConstraintLayout) rootView, civOne, civThree, civTwo,
          glHOne, glHThree, glHTwo, glVOne1, glVOne2, glVThree1, glVThree2, glVTwo1, glVTwo2, ivOne,
          ivThree, ivTwo, tvNameOne, tvNameThree, tvNameTwo, tvOne, tvOneU, tvThree, tvThreeU, tvTwo,
          tvTwoU);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
