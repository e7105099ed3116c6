/*
 * Holds typed references to the RoundLinearLayout root of dialog_accost and its four children, one
 * ImageView and three TextViews. inflate builds the tree and hands it to bind. bind checks
 * iv_gift, tv_cancel, tv_cost and tv_sure in that order and builds the object only when all four
 * are found. The first missing id is named in a NullPointerException.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.RoundLinearLayout;

/**
 * A view binding class for the dialog_accost.xml layout file.
 */
public final class DialogAccostBinding implements ViewBinding {
    /**
     * The root is the project's RoundLinearLayout, so getRoot returns that type and callers need
     * no cast.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvSure;

    private DialogAccostBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivGift,
            @NonNull TextView tvCancel, @NonNull TextView tvCost, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvCancel = tvCancel;
        this.tvCost = tvCost;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. The parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_accost, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccostBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the missing view's id, which is reported
        // after the block.
        missingId: {
            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = rootView.findViewById(id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RoundLinearLayout. Any other class throws
            // ClassCastException.
            return new DialogAccostBinding((RoundLinearLayout) rootView, ivGift, tvCancel, tvCost,
                    tvSure);
        }
        // getResourceName gives the id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
