/*
 * Gives typed access to the views of the activity_anchor_close_live layout. Either inflate
 * overload builds the view tree and hands its root to bind, which finds one ImageView and six
 * TextViews by id and passes them, with the root, to the private constructor. Callers then read
 * the public final fields instead of calling findViewById themselves. A binding is only built once
 * every required view was found, so none of its fields is ever null.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityAnchorCloseLiveBinding implements ViewBinding {

    /**
     * The same view bind received, returned unchanged by getRoot; the fields below are descendants
     * of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView liveCloseIvBack;
    @NonNull
    public final TextView liveCloseTvGift;
    @NonNull
    public final TextView liveCloseTvGold;
    @NonNull
    public final TextView liveCloseTvLook;
    @NonNull
    public final TextView liveCloseTvRoom;
    @NonNull
    public final TextView liveCloseTvStartTime;
    @NonNull
    public final TextView liveCloseTvTime;

    /**
     * Only bind calls this, and only after each lookup returned a non-null view, which is what
     * backs the NonNull marks on the fields.
     */
    private ActivityAnchorCloseLiveBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView liveCloseIvBack,
        @NonNull TextView liveCloseTvGift,
        @NonNull TextView liveCloseTvGold,
        @NonNull TextView liveCloseTvLook,
        @NonNull TextView liveCloseTvRoom,
        @NonNull TextView liveCloseTvStartTime,
        @NonNull TextView liveCloseTvTime) {
        this.rootView = rootView;
        this.liveCloseIvBack = liveCloseIvBack;
        this.liveCloseTvGift = liveCloseTvGift;
        this.liveCloseTvGold = liveCloseTvGold;
        this.liveCloseTvLook = liveCloseTvLook;
        this.liveCloseTvRoom = liveCloseTvRoom;
        this.liveCloseTvStartTime = liveCloseTvStartTime;
        this.liveCloseTvTime = liveCloseTvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
     * and the view is left unattached.
     */
    @NonNull
    public static ActivityAnchorCloseLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnchorCloseLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: parent only supplies
        // LayoutParams, and the view is added by hand below so that inflate returns the layout
        // root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_anchor_close_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id in order and stops at the first one that is absent. id still holds
     * that value, so the message names it, e.g. "com.soldatec.penglive:id/live_close_tv_gift" when
     * only the back image exists.
     */
    @NonNull
    public static ActivityAnchorCloseLiveBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the last id assigned survives the break and
        // reaches the error path below.
        int id;
        missingId: {
            id = R.id.live_close_iv_back;
            ImageView liveCloseIvBack = rootView.findViewById(id);
            if (liveCloseIvBack == null) {
                break missingId;
            }

            id = R.id.live_close_tv_gift;
            TextView liveCloseTvGift = rootView.findViewById(id);
            if (liveCloseTvGift == null) {
                break missingId;
            }

            id = R.id.live_close_tv_gold;
            TextView liveCloseTvGold = rootView.findViewById(id);
            if (liveCloseTvGold == null) {
                break missingId;
            }

            id = R.id.live_close_tv_look;
            TextView liveCloseTvLook = rootView.findViewById(id);
            if (liveCloseTvLook == null) {
                break missingId;
            }

            id = R.id.live_close_tv_room;
            TextView liveCloseTvRoom = rootView.findViewById(id);
            if (liveCloseTvRoom == null) {
                break missingId;
            }

            id = R.id.live_close_tv_start_time;
            TextView liveCloseTvStartTime = rootView.findViewById(id);
            if (liveCloseTvStartTime == null) {
                break missingId;
            }

            id = R.id.live_close_tv_time;
            TextView liveCloseTvTime = rootView.findViewById(id);
            if (liveCloseTvTime == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout's top
            // element to be a LinearLayout, or ClassCastException is thrown.
            return new ActivityAnchorCloseLiveBinding((LinearLayout) rootView, liveCloseIvBack,
                liveCloseTvGift, liveCloseTvGold, liveCloseTvLook, liveCloseTvRoom,
                liveCloseTvStartTime, liveCloseTvTime);
        }
        // getResourceName turns the numeric id into its package:type/name form, and the failure
        // surfaces as a NullPointerException carrying that name before any binding exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
