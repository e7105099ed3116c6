/*
 * Gives typed access to the activity_code layout: a PinEntryEditText and three TextViews under a
 * LinearLayout root. inflate builds the view tree and hands the root to bind, which looks up the
 * four children by id in field order and passes them to the private constructor. bind stops at the
 * first missing id and throws a NullPointerException naming it, so a returned binding has every
 * field set.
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

import com.kd.current.custom.PinEntryEditText;
import com.soldatec.penglive.R;

public final class ActivityCodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PinEntryEditText codeEtContent;
    @NonNull
    public final TextView codeTvPhone;
    @NonNull
    public final TextView codeTvSure;
    @NonNull
    public final TextView codeTvTime;

    private ActivityCodeBinding(@NonNull LinearLayout rootView,
        @NonNull PinEntryEditText codeEtContent,
        @NonNull TextView codeTvPhone,
        @NonNull TextView codeTvSure,
        @NonNull TextView codeTvTime) {
        this.rootView = rootView;
        this.codeEtContent = codeEtContent;
        this.codeTvPhone = codeTvPhone;
        this.codeTvSure = codeTvSure;
        this.codeTvTime = codeTvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens in the next step so that bind
        // receives the layout root and not parent.
        View root = inflater.inflate(R.layout.activity_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCodeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error path can report which view was absent.
        int id;
        missingId: {
            // The PinEntryEditText is checked first; if it is missing, the three TextViews are
            // never searched for.
            id = R.id.code_et_content;
            PinEntryEditText codeEtContent = rootView.findViewById(id);
            if (codeEtContent == null) {
                break missingId;
            }

            id = R.id.code_tv_phone;
            TextView codeTvPhone = rootView.findViewById(id);
            if (codeTvPhone == null) {
                break missingId;
            }

            id = R.id.code_tv_sure;
            TextView codeTvSure = rootView.findViewById(id);
            if (codeTvSure == null) {
                break missingId;
            }

            id = R.id.code_tv_time;
            TextView codeTvTime = rootView.findViewById(id);
            if (codeTvTime == null) {
                break missingId;
            }

            // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityCodeBinding((LinearLayout) rootView, codeEtContent, codeTvPhone,
                codeTvSure, codeTvTime);
        }
        // Example: with only code_et_content and code_tv_phone present, id is left at
        // R.id.code_tv_sure and the message ends with "com.soldatec.penglive:id/code_tv_sure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
