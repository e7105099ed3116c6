/*
 * Holds typed references to the RelativeLayout root of complex_view_layout and its three children,
 * a RoundedImageView and two TextViews. inflate builds the view tree and passes it to bind. bind
 * looks up rivhead, tvcontent and tvname in that order and builds the object only when all three
 * are found. Otherwise it throws, naming the first missing id.
 */
package com.pelsalio.moyuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;

/**
 * A view binding class for the complex_view_layout.xml layout file.
 */
public final class ComplexViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView rivhead;

    @NonNull
    public final TextView tvcontent;

    @NonNull
    public final TextView tvname;

    private ComplexViewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView rivhead, @NonNull TextView tvcontent,
            @NonNull TextView tvname) {
        this.rootView = rootView;
        this.rivhead = rivhead;
        this.tvcontent = tvcontent;
        this.tvname = tvname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplexViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplexViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, not done by inflate, so the view passed to bind
        // is always the layout root, even when a parent is given.
        View root = inflater.inflate(R.layout.complex_view_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplexViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to the id that failed. The code after the
        // block turns it into a resource name.
        missingId: {
            id = R.id.rivhead;
            RoundedImageView rivhead = rootView.findViewById(id);
            if (rivhead == null) {
                break missingId;
            }

            id = R.id.tvcontent;
            TextView tvcontent = rootView.findViewById(id);
            if (tvcontent == null) {
                break missingId;
            }

            id = R.id.tvname;
            TextView tvname = rootView.findViewById(id);
            if (tvname == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout. Any other class throws
            // ClassCastException.
            return new ComplexViewLayoutBinding((RelativeLayout) rootView, rivhead, tvcontent,
                    tvname);
        }
        // If tvname alone is absent, the message names tvname, because rivhead and tvcontent
        // passed their checks first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
