/*
 * Gives typed access to the activity_contact layout: one TextView and three XEditTexts under a
 * LinearLayout root. inflate builds the view tree and hands the root to bind, which looks up the
 * four children by id in field order and only then calls the private constructor. A missing id
 * stops bind with a NullPointerException naming it, so a returned binding never has a null field.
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

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityContactBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contactTvKeep;
    @NonNull
    public final XEditText contactXtPhone;
    @NonNull
    public final XEditText contactXtQq;
    @NonNull
    public final XEditText contactXtWx;

    private ActivityContactBinding(@NonNull LinearLayout rootView,
        @NonNull TextView contactTvKeep,
        @NonNull XEditText contactXtPhone,
        @NonNull XEditText contactXtQq,
        @NonNull XEditText contactXtWx) {
        this.rootView = rootView;
        this.contactTvKeep = contactTvKeep;
        this.contactXtPhone = contactXtPhone;
        this.contactXtQq = contactXtQq;
        this.contactXtWx = contactXtWx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies LayoutParams here; the root is attached in the next
        // step so that inflate still returns it rather than parent.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        // Assigned before each lookup; after a break it still holds the id that returned null.
        int id;
        missingId: {
            // The TextView is looked up first; the three XEditText lookups run only after it is
            // found.
            id = R.id.contact_tv_keep;
            TextView contactTvKeep = rootView.findViewById(id);
            if (contactTvKeep == null) {
                break missingId;
            }

            id = R.id.contact_xt_phone;
            XEditText contactXtPhone = rootView.findViewById(id);
            if (contactXtPhone == null) {
                break missingId;
            }

            id = R.id.contact_xt_qq;
            XEditText contactXtQq = rootView.findViewById(id);
            if (contactXtQq == null) {
                break missingId;
            }

            id = R.id.contact_xt_wx;
            XEditText contactXtWx = rootView.findViewById(id);
            if (contactXtWx == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or ClassCastException is
            // thrown even though all four children were found.
            return new ActivityContactBinding((LinearLayout) rootView, contactTvKeep, contactXtPhone,
                contactXtQq, contactXtWx);
        }
        // Example: if contact_xt_qq is absent, contact_tv_keep and contact_xt_phone are found, id
        // is left at R.id.contact_xt_qq, the message ends with
        // "com.soldatec.penglive:id/contact_xt_qq", and contact_xt_wx is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
