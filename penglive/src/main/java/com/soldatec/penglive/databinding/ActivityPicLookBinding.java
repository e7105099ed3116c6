/*
 * Binds activity_pic_look: a TextView and a ViewPager under a RelativeLayout root, which bind
 * finds after either inflate overload builds the tree. bind checks look_index before pager_look,
 * so when both are missing the exception names look_index.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldatec.penglive.R;

public final class ActivityPicLookBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView lookIndex;

    /**
     * bind only finds this pager and sets no adapter, so the code using this binding must supply
     * one.
     */
    public final ViewPager pagerLook;

    private ActivityPicLookBinding(RelativeLayout rootView, TextView lookIndex,
            ViewPager pagerLook) {
        this.rootView = rootView;
        this.lookIndex = lookIndex;
        this.pagerLook = pagerLook;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicLookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicLookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for LayoutParams but not attached, so bind receives the layout's
        // own root.
        View root = inflater.inflate(R.layout.activity_pic_look, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicLookBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.look_index;
            TextView lookIndex = rootView.findViewById(id);
            if (lookIndex == null) {
                break missingId;
            }

            id = R.id.pager_look;
            ViewPager pagerLook = rootView.findViewById(id);
            if (pagerLook == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after both lookups have succeeded.
            return new ActivityPicLookBinding((RelativeLayout) rootView, lookIndex, pagerLook);
        }
        // Converts the failing id into its resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
