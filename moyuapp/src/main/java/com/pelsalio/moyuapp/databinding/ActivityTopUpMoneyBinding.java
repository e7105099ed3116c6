/*
 * Binds the activity_top_up_money layout, whose root is a RelativeLayout, and keeps typed
 * references to its 13 child views. These include three SuperTextView instances, two RecyclerView
 * lists and two LinearLayout containers. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every required ID in a fixed order and constructs the binding only if none are
 * missing. On the first absent ID it throws an exception that carries that ID's resource name.
 * After construction the references stay fixed, and each one belongs to the single inflation that
 * produced them.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/** A view binding for a layout file. */
@SuppressWarnings("unchecked")
public final class ActivityTopUpMoneyBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the ConstraintLayout roots of the other bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llpav;

  @NonNull
  public final LinearLayout rlpaybview;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPayType;

  /**
   * The stvprice, vPay and vTopBg fields all use SuperTextView from the coorchice library, so the
   * layout must declare these IDs with that class.
   */
  @NonNull
  public final SuperTextView stvprice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvPayAgreement;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final SuperTextView vPay;

  @NonNull
  public final SuperTextView vTopBg;

  private ActivityTopUpMoneyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llpav, @NonNull LinearLayout rlpaybview, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvPayType, @NonNull SuperTextView stvprice, @NonNull TextView tvHint,
      @NonNull TextView tvMoneyTitle, @NonNull TextView tvMoneyValue,
      @NonNull TextView tvPayAgreement, @NonNull TextView tvPayValue, @NonNull SuperTextView vPay,
      @NonNull SuperTextView vTopBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llpav = llpav;
    this.rlpaybview = rlpaybview;
    this.rvList = rvList;
    this.rvPayType = rvPayType;
    this.stvprice = stvprice;
    this.tvHint = tvHint;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvMoneyValue = tvMoneyValue;
    this.tvPayAgreement = tvPayAgreement;
    this.tvPayValue = tvPayValue;
    this.vPay = vPay;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params for the root. Attaching happens separately
    // and depends on attachToParent.
    View root = inflater.inflate(R.layout.activity_top_up_money, parent, false);
    // Callers that pass true must also supply a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpMoneyBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the code after the block can report which lookup failed.
    int id;
    missingId: {
      // The checks follow field order, and the first miss ends the search. For example, a layout
      // lacking both rv_list and v_pay reports only rv_list.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llpav;
      LinearLayout llpav = rootView.findViewById(id);
      if (llpav == null) {
        break missingId;
      }

      id = R.id.rlpaybview;
      LinearLayout rlpaybview = rootView.findViewById(id);
      if (rlpaybview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.stvprice;
      // The found view is assigned as a SuperTextView. A view with this ID but a different class
      // would throw a ClassCastException instead of the missing-view error.
      SuperTextView stvprice = rootView.findViewById(id);
      if (stvprice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = rootView.findViewById(id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = rootView.findViewById(id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement;
      TextView tvPayAgreement = rootView.findViewById(id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_value;
      TextView tvPayValue = rootView.findViewById(id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.v_pay;
      SuperTextView vPay = rootView.findViewById(id);
      if (vPay == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      SuperTextView vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ActivityTopUpMoneyBinding((RelativeLayout) rootView, ivBack, llpav, rlpaybview,
          rvList, rvPayType, stvprice, tvHint, tvMoneyTitle, tvMoneyValue, tvPayAgreement,
          tvPayValue, vPay, vTopBg);
    }
    // Converts the ID left in id into its full resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
