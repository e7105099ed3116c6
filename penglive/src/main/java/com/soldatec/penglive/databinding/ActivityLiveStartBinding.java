/*
 * Holds typed references to the views of the activity_live_start layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up sixteen ids in a fixed order and calls the private constructor only after
 * all of them are found, so every public field of a returned object is non-null. If any id is
 * absent under the root, bind throws a NullPointerException naming that id's resource, and no
 * instance is created.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatec.penglive.R;

public final class ActivityLiveStartBinding implements ViewBinding {

    /**
     * The exact view bind received, narrowed to RelativeLayout, so getRoot can return the concrete
     * type without a cast.
     */
    private final RelativeLayout rootView;

    /**
     * Each view field is assigned once in the constructor and never reassigned; each is whatever
     * findViewById returned under rootView for its id.
     */
    public final EditText liveStartEtTitle;

    public final ImageView liveStartIvClose;

    public final ImageView liveStartIvCover;

    public final ImageView liveStartIvSelectState;

    public final RelativeLayout liveStartLyRoomRule;

    public final LinearLayout liveStartLySelectState;

    public final FrameLayout liveStartPhoto;

    public final RelativeLayout liveStartRyCover;

    public final RelativeLayout liveStartRyRoomType;

    public final TextView liveStartTvAddCover;

    public final TextView liveStartTvAgree;

    public final TextView liveStartTvDirection;

    public final TextView liveStartTvFair;

    public final TextView liveStartTvGetCode;

    public final TextView liveStartTvRoomRule;

    public final TextView liveStartTvRoomType;

    /**
     * Private so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private ActivityLiveStartBinding(RelativeLayout rootView, EditText liveStartEtTitle,
            ImageView liveStartIvClose, ImageView liveStartIvCover,
            ImageView liveStartIvSelectState, RelativeLayout liveStartLyRoomRule,
            LinearLayout liveStartLySelectState, FrameLayout liveStartPhoto,
            RelativeLayout liveStartRyCover, RelativeLayout liveStartRyRoomType,
            TextView liveStartTvAddCover, TextView liveStartTvAgree, TextView liveStartTvDirection,
            TextView liveStartTvFair, TextView liveStartTvGetCode, TextView liveStartTvRoomRule,
            TextView liveStartTvRoomType) {
        this.rootView = rootView;
        this.liveStartEtTitle = liveStartEtTitle;
        this.liveStartIvClose = liveStartIvClose;
        this.liveStartIvCover = liveStartIvCover;
        this.liveStartIvSelectState = liveStartIvSelectState;
        this.liveStartLyRoomRule = liveStartLyRoomRule;
        this.liveStartLySelectState = liveStartLySelectState;
        this.liveStartPhoto = liveStartPhoto;
        this.liveStartRyCover = liveStartRyCover;
        this.liveStartRyRoomType = liveStartRyRoomType;
        this.liveStartTvAddCover = liveStartTvAddCover;
        this.liveStartTvAgree = liveStartTvAgree;
        this.liveStartTvDirection = liveStartTvDirection;
        this.liveStartTvFair = liveStartTvFair;
        this.liveStartTvGetCode = liveStartTvGetCode;
        this.liveStartTvRoomRule = liveStartTvRoomRule;
        this.liveStartTvRoomType = liveStartTvRoomType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from a container and nothing is
     * attached.
     */
    @NonNull
    public static ActivityLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly.
     */
    @NonNull
    public static ActivityLiveStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for the
        // parent's type while leaving attachment to the explicit addView below. This way bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_live_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, provided the view itself is a
     * RelativeLayout; otherwise the cast in the constructor call throws ClassCastException after
     * all lookups succeed.
     */
    @NonNull
    public static ActivityLiveStartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so on a break id names exactly the view that
        // failed. For example, if live_start_photo is absent, the six earlier lookups pass, id
        // holds R.id.live_start_photo, and the exception names it.
        missingId: {
            id = R.id.live_start_et_title;
            EditText liveStartEtTitle = rootView.findViewById(id);
            if (liveStartEtTitle == null) {
                break missingId;
            }

            id = R.id.live_start_iv_close;
            ImageView liveStartIvClose = rootView.findViewById(id);
            if (liveStartIvClose == null) {
                break missingId;
            }

            id = R.id.live_start_iv_cover;
            ImageView liveStartIvCover = rootView.findViewById(id);
            if (liveStartIvCover == null) {
                break missingId;
            }

            id = R.id.live_start_iv_select_state;
            ImageView liveStartIvSelectState = rootView.findViewById(id);
            if (liveStartIvSelectState == null) {
                break missingId;
            }

            id = R.id.live_start_ly_room_rule;
            RelativeLayout liveStartLyRoomRule = rootView.findViewById(id);
            if (liveStartLyRoomRule == null) {
                break missingId;
            }

            id = R.id.live_start_ly_select_state;
            LinearLayout liveStartLySelectState = rootView.findViewById(id);
            if (liveStartLySelectState == null) {
                break missingId;
            }

            id = R.id.live_start_photo;
            FrameLayout liveStartPhoto = rootView.findViewById(id);
            if (liveStartPhoto == null) {
                break missingId;
            }

            id = R.id.live_start_ry_cover;
            RelativeLayout liveStartRyCover = rootView.findViewById(id);
            if (liveStartRyCover == null) {
                break missingId;
            }

            id = R.id.live_start_ry_room_type;
            RelativeLayout liveStartRyRoomType = rootView.findViewById(id);
            if (liveStartRyRoomType == null) {
                break missingId;
            }

            id = R.id.live_start_tv_add_cover;
            TextView liveStartTvAddCover = rootView.findViewById(id);
            if (liveStartTvAddCover == null) {
                break missingId;
            }

            id = R.id.live_start_tv_agree;
            TextView liveStartTvAgree = rootView.findViewById(id);
            if (liveStartTvAgree == null) {
                break missingId;
            }

            id = R.id.live_start_tv_direction;
            TextView liveStartTvDirection = rootView.findViewById(id);
            if (liveStartTvDirection == null) {
                break missingId;
            }

            id = R.id.live_start_tv_fair;
            TextView liveStartTvFair = rootView.findViewById(id);
            if (liveStartTvFair == null) {
                break missingId;
            }

            id = R.id.live_start_tv_get_code;
            TextView liveStartTvGetCode = rootView.findViewById(id);
            if (liveStartTvGetCode == null) {
                break missingId;
            }

            id = R.id.live_start_tv_room_rule;
            TextView liveStartTvRoomRule = rootView.findViewById(id);
            if (liveStartTvRoomRule == null) {
                break missingId;
            }

            id = R.id.live_start_tv_room_type;
            TextView liveStartTvRoomType = rootView.findViewById(id);
            if (liveStartTvRoomType == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. Arguments must follow the
            // constructor's parameter order, and because several are TextViews, swapping two of
            // them would still compile.
            return new ActivityLiveStartBinding((RelativeLayout) rootView, liveStartEtTitle,
                    liveStartIvClose, liveStartIvCover, liveStartIvSelectState, liveStartLyRoomRule,
                    liveStartLySelectState, liveStartPhoto, liveStartRyCover, liveStartRyRoomType,
                    liveStartTvAddCover, liveStartTvAgree, liveStartTvDirection, liveStartTvFair,
                    liveStartTvGetCode, liveStartTvRoomRule, liveStartTvRoomType);
        }
        // getResourceName gives the full package:type/entry name of the id for the message; it
        // throws Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout change that drops or renames one of these ids surfaces here, at bind time,
        // rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
