/*
 * Maps the eight id'd views of the activity_main layout into final fields: mostly radio buttons
 * plus their group, and also a frame, an image and a plain View. Both inflate overloads end in
 * bind, which finds each id under the root in order and calls the private constructor only after
 * all are found. The first missing id aborts bind with a NullPointerException naming it. The root
 * must be a RelativeLayout, and getRoot returns it unchanged.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityMainBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final FrameLayout idFragment;

    public final ImageView mainIvLive;

    public final RadioButton radioMainHome;

    public final RadioButton radioMainMine;

    public final RadioButton radioMainNews;

    public final RadioButton radioMainSquare;

    /**
     * The group and the four buttons are looked up independently; bind does not check that the
     * buttons are children of this group.
     */
    public final RadioGroup radioMainSum;

    /**
     * Declared as plain View, so a view of any class with this id satisfies bind.
     */
    public final View vMainLine;

    private ActivityMainBinding(RelativeLayout rootView, FrameLayout idFragment, ImageView mainIvLive,
            RadioButton radioMainHome, RadioButton radioMainMine, RadioButton radioMainNews,
            RadioButton radioMainSquare, RadioGroup radioMainSum, View vMainLine) {
        this.rootView = rootView;
        this.idFragment = idFragment;
        this.mainIvLive = mainIvLive;
        this.radioMainHome = radioMainHome;
        this.radioMainMine = radioMainMine;
        this.radioMainNews = radioMainNews;
        this.radioMainSquare = radioMainSquare;
        this.radioMainSum = radioMainSum;
        this.vMainLine = vMainLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root receives matching LayoutParams
        // and bind sees the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if radio_main_sum is missing, six lookups succeed first and the exception
        // names radio_main_sum.
        missingId: {
            id = R.id.id_fragment;
            FrameLayout idFragment = rootView.findViewById(id);
            if (idFragment == null) {
                break missingId;
            }

            id = R.id.main_iv_live;
            ImageView mainIvLive = rootView.findViewById(id);
            if (mainIvLive == null) {
                break missingId;
            }

            id = R.id.radio_main_home;
            RadioButton radioMainHome = rootView.findViewById(id);
            if (radioMainHome == null) {
                break missingId;
            }

            id = R.id.radio_main_mine;
            RadioButton radioMainMine = rootView.findViewById(id);
            if (radioMainMine == null) {
                break missingId;
            }

            id = R.id.radio_main_news;
            RadioButton radioMainNews = rootView.findViewById(id);
            if (radioMainNews == null) {
                break missingId;
            }

            id = R.id.radio_main_square;
            RadioButton radioMainSquare = rootView.findViewById(id);
            if (radioMainSquare == null) {
                break missingId;
            }

            id = R.id.radio_main_sum;
            RadioGroup radioMainSum = rootView.findViewById(id);
            if (radioMainSum == null) {
                break missingId;
            }

            id = R.id.v_main_line;
            // A plain View needs no narrowing, so only a null result can stop this step.
            View vMainLine = rootView.findViewById(id);
            if (vMainLine == null) {
                break missingId;
            }

            return new ActivityMainBinding((RelativeLayout) rootView, idFragment, mainIvLive,
                    radioMainHome, radioMainMine, radioMainNews, radioMainSquare, radioMainSum,
                    vMainLine);
        }
        // Reached only through a break; id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
