/*
 * Gives typed access to the views of the activity_anchor_review layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which looks up thirteen
 * required children by id in a fixed order: one ImageView, one LinearLayout, five RelativeLayouts
 * and six TextViews. Only when every lookup succeeds does bind call the private constructor, so
 * each public field of a binding refers to a live view. If any id is absent, bind throws instead
 * of returning a partly filled binding, and the message names the first missing id.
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

import com.soldatec.penglive.R;

public final class ActivityAnchorReviewBinding implements ViewBinding {

    /**
     * Held as a RelativeLayout because bind casts the received view to that type; getRoot returns
     * it without a further lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView reviewIvSelectState;
    @NonNull
    public final LinearLayout reviewLySelectState;
    @NonNull
    public final RelativeLayout reviewRyFj;
    @NonNull
    public final RelativeLayout reviewRyImg;
    @NonNull
    public final RelativeLayout reviewRyMsg;
    @NonNull
    public final RelativeLayout reviewRyPhone;
    @NonNull
    public final RelativeLayout reviewRyVideo;
    @NonNull
    public final TextView reviewTvAgree;
    @NonNull
    public final TextView reviewTvFj;
    @NonNull
    public final TextView reviewTvMsg;
    @NonNull
    public final TextView reviewTvPhone;
    @NonNull
    public final TextView reviewTvSubmit;
    @NonNull
    public final TextView reviewTvVideo;

    /**
     * Private so that bind is the only path to an instance, which keeps the rule that all thirteen
     * fields are non-null.
     */
    private ActivityAnchorReviewBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView reviewIvSelectState,
        @NonNull LinearLayout reviewLySelectState,
        @NonNull RelativeLayout reviewRyFj,
        @NonNull RelativeLayout reviewRyImg,
        @NonNull RelativeLayout reviewRyMsg,
        @NonNull RelativeLayout reviewRyPhone,
        @NonNull RelativeLayout reviewRyVideo,
        @NonNull TextView reviewTvAgree,
        @NonNull TextView reviewTvFj,
        @NonNull TextView reviewTvMsg,
        @NonNull TextView reviewTvPhone,
        @NonNull TextView reviewTvSubmit,
        @NonNull TextView reviewTvVideo) {
        this.rootView = rootView;
        this.reviewIvSelectState = reviewIvSelectState;
        this.reviewLySelectState = reviewLySelectState;
        this.reviewRyFj = reviewRyFj;
        this.reviewRyImg = reviewRyImg;
        this.reviewRyMsg = reviewRyMsg;
        this.reviewRyPhone = reviewRyPhone;
        this.reviewRyVideo = reviewRyVideo;
        this.reviewTvAgree = reviewTvAgree;
        this.reviewTvFj = reviewTvFj;
        this.reviewTvMsg = reviewTvMsg;
        this.reviewTvPhone = reviewTvPhone;
        this.reviewTvSubmit = reviewTvSubmit;
        this.reviewTvVideo = reviewTvVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    @NonNull
    public static ActivityAnchorReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnchorReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take LayoutParams from parent while
        // inflate still returns the layout root itself; returning parent instead would make bind
        // search the wrong tree.
        View root = inflater.inflate(R.layout.activity_anchor_review, parent, false);
        // When true, the detached root is added as the last child of parent before the views are
        // looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnchorReviewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was not found.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception,
        // so a single error path serves all thirteen lookups.
        missingId: {
            // Lookups run in field order and stop at the first null, so later views are never
            // searched for once one is missing.
            id = R.id.review_iv_select_state;
            ImageView reviewIvSelectState = rootView.findViewById(id);
            if (reviewIvSelectState == null) {
                break missingId;
            }

            id = R.id.review_ly_select_state;
            LinearLayout reviewLySelectState = rootView.findViewById(id);
            if (reviewLySelectState == null) {
                break missingId;
            }

            id = R.id.review_ry_fj;
            RelativeLayout reviewRyFj = rootView.findViewById(id);
            if (reviewRyFj == null) {
                break missingId;
            }

            id = R.id.review_ry_img;
            RelativeLayout reviewRyImg = rootView.findViewById(id);
            if (reviewRyImg == null) {
                break missingId;
            }

            id = R.id.review_ry_msg;
            RelativeLayout reviewRyMsg = rootView.findViewById(id);
            if (reviewRyMsg == null) {
                break missingId;
            }

            id = R.id.review_ry_phone;
            RelativeLayout reviewRyPhone = rootView.findViewById(id);
            if (reviewRyPhone == null) {
                break missingId;
            }

            id = R.id.review_ry_video;
            RelativeLayout reviewRyVideo = rootView.findViewById(id);
            if (reviewRyVideo == null) {
                break missingId;
            }

            // Example: if the layout lacks review_ry_msg, the first four lookups succeed, id is
            // left at R.id.review_ry_msg, and the message ends with
            // "com.soldatec.penglive:id/review_ry_msg"; reviewTvAgree and the rest are never
            // looked up.
            id = R.id.review_tv_agree;
            TextView reviewTvAgree = rootView.findViewById(id);
            if (reviewTvAgree == null) {
                break missingId;
            }

            id = R.id.review_tv_fj;
            TextView reviewTvFj = rootView.findViewById(id);
            if (reviewTvFj == null) {
                break missingId;
            }

            id = R.id.review_tv_msg;
            TextView reviewTvMsg = rootView.findViewById(id);
            if (reviewTvMsg == null) {
                break missingId;
            }

            id = R.id.review_tv_phone;
            TextView reviewTvPhone = rootView.findViewById(id);
            if (reviewTvPhone == null) {
                break missingId;
            }

            id = R.id.review_tv_submit;
            TextView reviewTvSubmit = rootView.findViewById(id);
            if (reviewTvSubmit == null) {
                break missingId;
            }

            id = R.id.review_tv_video;
            TextView reviewTvVideo = rootView.findViewById(id);
            if (reviewTvVideo == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout, or
            // ClassCastException is thrown even though every child was found.
            return new ActivityAnchorReviewBinding((RelativeLayout) rootView, reviewIvSelectState,
                reviewLySelectState, reviewRyFj, reviewRyImg, reviewRyMsg, reviewRyPhone,
                reviewRyVideo, reviewTvAgree, reviewTvFj, reviewTvMsg, reviewTvPhone, reviewTvSubmit,
                reviewTvVideo);
        }
        // Converts the id left over from the failed lookup into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
