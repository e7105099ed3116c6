/*
 * Wraps the activity_app_start layout, whose root is a RelativeLayout, without holding any child
 * views. inflate builds the tree and bind only checks the root for null and casts it, so getRoot
 * is the sole way to reach the layout.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityAppStartBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Keeps just the root, since bind performs no child lookups.
     */
    private ActivityAppStartBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only provides LayoutParams here; attaching happens in the next step
        // so the returned view is the layout root.
        View root = inflater.inflate(R.layout.activity_app_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppStartBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only validation; the cast below still throws
        // ClassCastException if the root is not a RelativeLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityAppStartBinding((RelativeLayout) rootView);
    }
}
