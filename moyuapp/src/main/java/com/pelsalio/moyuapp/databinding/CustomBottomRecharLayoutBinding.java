/*
 * Holds typed references to the LinearLayout root of custom_bottom_rechar_layout and its seven
 * child views. These are an ImageView, two RecyclerViews, a SuperTextView from the coorchice
 * library and three TextViews. inflate builds the tree and passes it to bind. bind checks the
 * seven ids in the order the fields are declared and builds the object only if every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. The constructor is
 * private, so every instance has all its fields non-null.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/**
 * A view binding class for the custom_bottom_rechar_layout.xml layout file.
 */
public final class CustomBottomRecharLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCloseRdia;

    /**
     * rvList and rvPayType are two distinct RecyclerViews. The caller must give each one its own
     * adapter and layout manager before it can show items.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvPayType;

    /**
     * bind requires the view with the stv_pay id to be a SuperTextView. Otherwise the cast throws
     * ClassCastException.
     */
    @NonNull
    public final SuperTextView stvPay;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvPayValue;

    @NonNull
    public final TextView tvRetip;

    private CustomBottomRecharLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCloseRdia, @NonNull RecyclerView rvList,
            @NonNull RecyclerView rvPayType, @NonNull SuperTextView stvPay, @NonNull TextView tvHint,
            @NonNull TextView tvPayValue, @NonNull TextView tvRetip) {
        this.rootView = rootView;
        this.ivCloseRdia = ivCloseRdia;
        this.rvList = rvList;
        this.rvPayType = rvPayType;
        this.stvPay = stvPay;
        this.tvHint = tvHint;
        this.tvPayValue = tvPayValue;
        this.tvRetip = tvRetip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBottomRecharLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout parameters from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBottomRecharLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root whatever parent is
        // given.
        View root = inflater.inflate(R.layout.custom_bottom_rechar_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomBottomRecharLayoutBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the code after the block can report exactly
        // which view was missing.
        int id;
        missingId: {
            id = R.id.iv_close_rdia;
            ImageView ivCloseRdia = rootView.findViewById(id);
            if (ivCloseRdia == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The two RecyclerView ids are checked separately. If they were swapped in the layout,
            // bind would still succeed, because both are RecyclerViews, but each field would point
            // at the other view.
            id = R.id.rv_pay_type;
            RecyclerView rvPayType = rootView.findViewById(id);
            if (rvPayType == null) {
                break missingId;
            }

            id = R.id.stv_pay;
            SuperTextView stvPay = rootView.findViewById(id);
            if (stvPay == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_pay_value;
            TextView tvPayValue = rootView.findViewById(id);
            if (tvPayValue == null) {
                break missingId;
            }

            id = R.id.tv_retip;
            TextView tvRetip = rootView.findViewById(id);
            if (tvRetip == null) {
                break missingId;
            }

            // Reached only when all seven views were found. The cast requires the layout root to
            // be a LinearLayout.
            return new CustomBottomRecharLayoutBinding((LinearLayout) rootView, ivCloseRdia, rvList,
                    rvPayType, stvPay, tvHint, tvPayValue, tvRetip);
        }
        // getResourceName turns the failing id into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
