/*
 * Gives typed access to the twelve views of the activity_card layout, whose root is a
 * RelativeLayout: six ImageViews, three RelativeLayouts, one TextView and two XEditTexts. inflate
 * builds the view tree and passes its root to bind, which looks up each child by id and only then
 * calls the private constructor. Because the constructor is private and bind checks every lookup,
 * a binding never holds a null field. The first id that cannot be found ends bind with a
 * NullPointerException naming it, and the lookup order fixes which name that is when several are
 * missing.
 */
package com.soldatec.penglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kd.current.custom.XEditText;
import com.soldatec.penglive.R;

public final class ActivityCardBinding implements ViewBinding {

    /**
     * The view bind received, cast to RelativeLayout; getRoot hands it back unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cardIvBehind;
    @NonNull
    public final ImageView cardIvBehindIcon;
    @NonNull
    public final ImageView cardIvFront;
    @NonNull
    public final ImageView cardIvFrontIcon;
    @NonNull
    public final ImageView cardIvUser;
    @NonNull
    public final ImageView cardIvUserIcon;
    @NonNull
    public final RelativeLayout cardRyBehind;
    @NonNull
    public final RelativeLayout cardRyFront;
    @NonNull
    public final RelativeLayout cardRyUser;
    @NonNull
    public final TextView cardTvKeep;
    @NonNull
    public final XEditText cardXtCard;
    @NonNull
    public final XEditText cardXtName;

    /**
     * Only bind reaches this, after all twelve lookups returned non-null views.
     */
    private ActivityCardBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView cardIvBehind,
        @NonNull ImageView cardIvBehindIcon,
        @NonNull ImageView cardIvFront,
        @NonNull ImageView cardIvFrontIcon,
        @NonNull ImageView cardIvUser,
        @NonNull ImageView cardIvUserIcon,
        @NonNull RelativeLayout cardRyBehind,
        @NonNull RelativeLayout cardRyFront,
        @NonNull RelativeLayout cardRyUser,
        @NonNull TextView cardTvKeep,
        @NonNull XEditText cardXtCard,
        @NonNull XEditText cardXtName) {
        this.rootView = rootView;
        this.cardIvBehind = cardIvBehind;
        this.cardIvBehindIcon = cardIvBehindIcon;
        this.cardIvFront = cardIvFront;
        this.cardIvFrontIcon = cardIvFrontIcon;
        this.cardIvUser = cardIvUser;
        this.cardIvUserIcon = cardIvUserIcon;
        this.cardRyBehind = cardRyBehind;
        this.cardRyFront = cardRyFront;
        this.cardRyUser = cardRyUser;
        this.cardTvKeep = cardTvKeep;
        this.cardXtCard = cardXtCard;
        this.cardXtName = cardXtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
     * into LayoutParams.
     */
    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent; bind
        // must receive the root to find the children.
        View root = inflater.inflate(R.layout.activity_card, parent, false);
        // Attaching by hand after inflating gives the same tree as attaching during inflation
        // while keeping the root as the value passed on.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBinding bind(@NonNull View rootView) {
        // Assigned before each lookup and left unchanged by the break, so after the block it holds
        // the id that failed.
        int id;
        // Any break leaves this block and skips the return, so every lookup shares the single
        // throw below.
        missingId: {
            // Lookups follow field order and stop at the first null; later ids are never searched
            // once one fails.
            id = R.id.card_iv_behind;
            ImageView cardIvBehind = rootView.findViewById(id);
            if (cardIvBehind == null) {
                break missingId;
            }

            id = R.id.card_iv_behind_icon;
            ImageView cardIvBehindIcon = rootView.findViewById(id);
            if (cardIvBehindIcon == null) {
                break missingId;
            }

            id = R.id.card_iv_front;
            ImageView cardIvFront = rootView.findViewById(id);
            if (cardIvFront == null) {
                break missingId;
            }

            id = R.id.card_iv_front_icon;
            ImageView cardIvFrontIcon = rootView.findViewById(id);
            if (cardIvFrontIcon == null) {
                break missingId;
            }

            id = R.id.card_iv_user;
            ImageView cardIvUser = rootView.findViewById(id);
            if (cardIvUser == null) {
                break missingId;
            }

            id = R.id.card_iv_user_icon;
            ImageView cardIvUserIcon = rootView.findViewById(id);
            if (cardIvUserIcon == null) {
                break missingId;
            }

            // Example: if card_ry_behind is missing, the six ImageView lookups above succeed, id
            // stays R.id.card_ry_behind, and the message ends with
            // "com.soldatec.penglive:id/card_ry_behind"; cardRyFront and later views are not
            // searched for.
            id = R.id.card_ry_behind;
            RelativeLayout cardRyBehind = rootView.findViewById(id);
            if (cardRyBehind == null) {
                break missingId;
            }

            id = R.id.card_ry_front;
            RelativeLayout cardRyFront = rootView.findViewById(id);
            if (cardRyFront == null) {
                break missingId;
            }

            id = R.id.card_ry_user;
            RelativeLayout cardRyUser = rootView.findViewById(id);
            if (cardRyUser == null) {
                break missingId;
            }

            id = R.id.card_tv_keep;
            TextView cardTvKeep = rootView.findViewById(id);
            if (cardTvKeep == null) {
                break missingId;
            }

            // The two XEditText lookups come last, so they are only checked once all ten views
            // above were found.
            id = R.id.card_xt_card;
            XEditText cardXtCard = rootView.findViewById(id);
            if (cardXtCard == null) {
                break missingId;
            }

            id = R.id.card_xt_name;
            XEditText cardXtName = rootView.findViewById(id);
            if (cardXtName == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout, or
            // ClassCastException is thrown even though all twelve children were found.
            return new ActivityCardBinding((RelativeLayout) rootView, cardIvBehind, cardIvBehindIcon,
                cardIvFront, cardIvFrontIcon, cardIvUser, cardIvUserIcon, cardRyBehind, cardRyFront,
                cardRyUser, cardTvKeep, cardXtCard, cardXtName);
        }
        // getResourceName gives the package:type/name form of the leftover id, so the message
        // names the view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
