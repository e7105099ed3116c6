/*
 * Gives typed access to the activity_bind_phone layout: a TextView and an XEditText inside a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children by id, in that order, before calling the private constructor. If either id is absent,
 * bind throws a NullPointerException naming it, so a returned binding always has both fields set.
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

public final class ActivityBindPhoneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bindXtGetCode;
    @NonNull
    public final XEditText bindXtPhone;

    private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
        @NonNull TextView bindXtGetCode,
        @NonNull XEditText bindXtPhone) {
        this.rootView = rootView;
        this.bindXtGetCode = bindXtGetCode;
        this.bindXtPhone = bindXtPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so LayoutParams come from parent while inflate
        // still returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error path can name the view that was absent.
        int id;
        missingId: {
            // Looked up first, so if both views are missing the message names bind_xt_get_code and
            // bind_xt_phone is never searched for.
            id = R.id.bind_xt_get_code;
            TextView bindXtGetCode = rootView.findViewById(id);
            if (bindXtGetCode == null) {
                break missingId;
            }

            id = R.id.bind_xt_phone;
            XEditText bindXtPhone = rootView.findViewById(id);
            if (bindXtPhone == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, bindXtGetCode,
                bindXtPhone);
        }
        // Turns the leftover id into its resource name, e.g.
        // "com.soldatec.penglive:id/bind_xt_phone" when only the TextView exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
