/*
 * Binds the six id'd views of activity_login into final fields by the same path: inflate builds
 * the tree, then bind resolves each id in order and constructs the object only after all are
 * found. A missing id stops bind with a NullPointerException naming that resource, so a returned
 * object never holds a null field. The root must be a RelativeLayout, and getRoot returns it
 * unchanged.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityLoginBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView loginIvSelectState;

    public final ImageView loginIvWx;

    public final LinearLayout loginLySelectState;

    public final TextView loginTvAgree;

    public final TextView loginTvGetCode;

    /**
     * Typed as XEditText, so the lookup in bind infers that type. A view with this id but of
     * another class fails with ClassCastException at the assignment, not with the missing-view
     * message.
     */
    public final XEditText loginXtPhone;

    private ActivityLoginBinding(RelativeLayout rootView, ImageView loginIvSelectState,
            ImageView loginIvWx, LinearLayout loginLySelectState, TextView loginTvAgree,
            TextView loginTvGetCode, XEditText loginXtPhone) {
        this.rootView = rootView;
        this.loginIvSelectState = loginIvSelectState;
        this.loginIvWx = loginIvWx;
        this.loginLySelectState = loginLySelectState;
        this.loginTvAgree = loginTvAgree;
        this.loginTvGetCode = loginTvGetCode;
        this.loginXtPhone = loginXtPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens through addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if only login_tv_get_code is absent, four lookups pass first, id is left at
        // R.id.login_tv_get_code, and the break skips the constructor.
        missingId: {
            id = R.id.login_iv_select_state;
            ImageView loginIvSelectState = rootView.findViewById(id);
            if (loginIvSelectState == null) {
                break missingId;
            }

            id = R.id.login_iv_wx;
            ImageView loginIvWx = rootView.findViewById(id);
            if (loginIvWx == null) {
                break missingId;
            }

            id = R.id.login_ly_select_state;
            LinearLayout loginLySelectState = rootView.findViewById(id);
            if (loginLySelectState == null) {
                break missingId;
            }

            id = R.id.login_tv_agree;
            TextView loginTvAgree = rootView.findViewById(id);
            if (loginTvAgree == null) {
                break missingId;
            }

            id = R.id.login_tv_get_code;
            TextView loginTvGetCode = rootView.findViewById(id);
            if (loginTvGetCode == null) {
                break missingId;
            }

            id = R.id.login_xt_phone;
            XEditText loginXtPhone = rootView.findViewById(id);
            if (loginXtPhone == null) {
                break missingId;
            }

            return new ActivityLoginBinding((RelativeLayout) rootView, loginIvSelectState,
                    loginIvWx, loginLySelectState, loginTvAgree, loginTvGetCode, loginXtPhone);
        }
        // Turns the numeric id that caused the break into its readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
